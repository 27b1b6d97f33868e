/*
 * Writes a new note holding the given title and enabled flag, stamped with the current time,
 * inside one database transaction.
 */
package app.chart

import app.bootstrap.IapSetup
import ad.data.HealthDaos
import app.entity.NoteEntity

class InsertRecordAction(
    private val title: String,
    private val enabled: Boolean
) {
    suspend fun insert() {
        val database = IapSetup.getNetworkComponent()
        val daos = LaunchRecords.instance.daos
        val currentTimeMillis = System.currentTimeMillis()
        val note = NoteEntity(0, title, enabled, currentTimeMillis, false)

        val db = daos.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            daos.insertDao.insert(note)
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached, so a failing insert is rolled back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
