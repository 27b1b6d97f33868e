/*
 * Returns the total count when timestamp equals AppSettings.defaultId, otherwise the count stored
 * for that timestamp.
 */
package app.bp.stats

import app.model2.AppSettings

class CountSuspend(private val timestamp: Long, private val repository: StatsRepository) {
    suspend operator fun invoke(): Int {
        return if (timestamp == AppSettings.defaultId) repository.database.getTotalCount() else repository.database.getCountById(
            timestamp
        )
    }
}
