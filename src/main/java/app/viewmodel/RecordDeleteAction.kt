/*
 * Deletes the owner's measurement inside a Room transaction through the dao's delete adapter, then
 * tells the owner that its data changed.
 */
package app.viewmodel

import app.database.MultiEntityDeleteUpdateAdapter
import androidx.room.RoomDatabase
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import app.bootstrap.IapSetup

internal class RecordDeleteAction(private val owner: RecordOwner){
    suspend fun run() {
        val dao = IapSetup.getNetworkComponent().recordEntries.dao
        val record = owner.measurement
        val db: RoomDatabase = dao.db as HealthDatabase_Impl
        // Throws if the call is made from inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (dao.deleteUpdateAdapter as MultiEntityDeleteUpdateAdapter).handle(record)
            db.setTransactionSuccessful()
        } finally {
            // If handle throws, the transaction is never marked successful, so ending it rolls the
            // delete back, and onDataChanged is skipped.
            db.endTransaction()
        }
        owner.onDataChanged()
    }

}
