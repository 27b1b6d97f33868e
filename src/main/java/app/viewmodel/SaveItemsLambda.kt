/*
 * Finishes saving a record owner. When asked to clear and records exist, it removes them through
 * the delete adapter in one Room transaction. It then marks the owner done, syncs its measurement,
 * posts true and increments the daily count.
 */
package app.viewmodel

import androidx.room.RoomDatabase
import app.chart.DayTracker
import ad.data.HealthStatsDao
import app.database.MultiEntityDeleteUpdateAdapter
import app.db.migrations.HealthDataStore
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import kotlinx.coroutines.CoroutineScope

class SaveItemsLambda(
    private val clearExisting: Boolean,
    private val owner: RecordOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (clearExisting && !owner.records.isEmpty()) {
            val dao: HealthStatsDao = HealthDataStore.getSharedContainer().repository.statsDao
            val updateItems = owner.records

            val db: RoomDatabase = dao.database as HealthDatabase_Impl
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            // Without setTransactionSuccessful, for example when handleMultiple throws,
            // endTransaction rolls back and the exception skips every later step.
            try {
                (dao.deleteAdapter as MultiEntityDeleteUpdateAdapter).handleMultiple(updateItems)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        owner.done = true
        HealthDataStore.getSharedContainer().repository.sync(owner.measurement)
        owner.resultLiveData.postValue(true)

        DayTracker.incrementDailyCount()
    }
}
