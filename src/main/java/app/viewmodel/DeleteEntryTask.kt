/*
 * Deletes one Measurement inside a Room transaction, then posts IntValue(0) on the default
 * EventBus, stores the current time through a long-keyed value, saves the view model's preferences
 * and posts true to recordLiveData.
 */
package app.viewmodel

import app.extras.Extras
import androidx.room.RoomDatabase

import app.db.migrations.HealthDataStore
import app.entity.Measurement
import app.binding2.AppContextHolder
import app.util.ChartUpdateCallback.newLongKeyValue
import values.IntValue

import org.greenrobot.eventbus.EventBus

internal class DeleteEntryTask(
    private val entry: Measurement,
    private val viewModel: TargetRangeViewModel
) {
    fun run() {
        val dao = HealthDataStore.statsRepository.database
        val db: RoomDatabase = dao.db
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            dao.deletionAdapter.handle(entry)
            db.setTransactionSuccessful()
        } finally {
            // Runs even when the delete throws, so the transaction is rolled back; the exception
            // then skips every step below.
            db.endTransaction()
        }
        EventBus.getDefault().post(IntValue(0))
        val key = Extras.StringDecoder.decode("")
        newLongKeyValue(
            AppContextHolder,
            key,
            Long.MIN_VALUE
        ).save(System.currentTimeMillis())
        TargetRangeViewModel.savePreferences(viewModel)
        viewModel.recordLiveData.postValue(true)
    }

}
