/*
 * Deletes the current record through its DAO inside a manual Room transaction, posts IntValue(0)
 * on the default EventBus, and then runs onSelectionChanged(null) whether or not a record was
 * present.
 */
package app.viewmodel

import androidx.room.RoomDatabase
import app.bootstrap.IapSetup
import org.greenrobot.eventbus.EventBus
import values.IntValue

suspend fun TargetRangeViewModel.deleteReadingLambda() {
    currentRecord.value?.let {
        val dao = IapSetup.getNetworkComponent().recordStore.dao
        val database: RoomDatabase = dao.database as RoomDatabase
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            dao.deleteAdapter.handle(
                it
            )
            // Marking success before endTransaction commits the delete; if handle throws, the
            // finally block ends the transaction unmarked and the delete is rolled back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        EventBus
            .getDefault()
            .post(
                IntValue(0)
            )
    }
    onSelectionChanged(null)
}
