/*
 * Turns every element of the repository's worker state into a new request to all bidders, and runs
 * one schedule check for a tracking record on the IO dispatcher with a save strategy picked from
 * the record's name.
 */
package app.coroutine2

import ad.data.AppDataRepository
import ad.data.LogEventStore
import app.ad.model.TrackingRecord
import app.bootstrap.IapSetup
import app.schedule.ScheduleCheckTask
import app.scheduler.DefaultSaveStrategy
import app.scheduler.SaveStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelCollector(private val repository: AppDataRepository) {

    suspend fun collect() {
        // Each element, duplicates included, causes one requestAllBidders call; the element itself
        // is never read.
        for (signal in repository.workerState) {
            repository.requestAllBidders()
        }
    }

    suspend fun launch(record: TrackingRecord) {
        // The cast throws ClassCastException if the DAO is not a LogEventStore.
        val store = repository.logEventDao as LogEventStore
        // The name must match exactly, so "C_bidding" gets DefaultSaveStrategy.
        val strategy: SaveStrategy = if (record.name == "c_bidding") IapSetup() else DefaultSaveStrategy()
        withContext(Dispatchers.IO) {
            ScheduleCheckTask(store, record, strategy).run()
        }
    }
}
