/*
 * Runs two migration passes in order on the store's userDao and goalDao holders. Each pass reads
 * records on the IO dispatcher, then writes them back with updateAll, and skips the write when the
 * read returns nothing.
 */
package app.db.migrations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncRecordsTask(
    private val container: HealthDataStore
) {
    suspend fun run() {
        syncBackupLogs()
        syncLastestLogs()
    }

    private suspend fun syncBackupLogs() {
        val logs = withContext(Dispatchers.IO) {
            container.userDao.migrateOldRecords()
        }.ifEmpty { null }

        logs?.let { container.userDao.dao.updateAll(it) }
    }

    private suspend fun syncLastestLogs() {
        val logs = withContext(Dispatchers.IO) {
            container.goalDao.migrateLatestLogs()
        }.ifEmpty { null }

        logs?.let { container.goalDao.dao.updateAll(it) }
    }
}
