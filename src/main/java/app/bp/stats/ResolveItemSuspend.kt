/*
 * Returns all records when timestamp equals AppSettings.defaultId, otherwise the records for that
 * session timestamp.
 */
package app.bp.stats

import app.model2.AppSettings

class ResolveItemSuspend(private val timestamp: Long, private val repository: StatsRepository) {
    suspend operator fun invoke(): Any? {
        return if (timestamp == AppSettings.defaultId) repository.database.getAllRecords() else repository.database.getRecordsBySession(
            timestamp
        )
    }
}
