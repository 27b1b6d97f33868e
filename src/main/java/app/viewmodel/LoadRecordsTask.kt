/*
 * Loads what the glucose chart view model shows for one record id, doing each repository call on
 * Dispatchers.IO and publishing the results to the model. resultData is true during the load and
 * false when it ends, and a record with no count ends the load early.
 */
package app.viewmodel

import app.bp.stats.CountSuspend
import app.bp.stats.loadItemsTask
import app.bp.stats.ResolveItemSuspend
import app.bp.stats.SummaryLoader
import app.db.migrations.HealthDataStore
import app.entity.Threshold
import app.model2.AppSettings
import app.chart.buildChartData
import app.entity.Measurement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadRecordsTask(
    private val model: GlucoseChartViewModel,
    private val recordId: Long
) {
    suspend fun run() {
        model.resultData.postValue(true)
        val repo = HealthDataStore.statsRepository
        val count = withContext(Dispatchers.IO) {
            CountSuspend(recordId, repo)()
        }.takeIf { it > 0 }

        if (count == null) {
            model.resultData.postValue(false)
            val repo = HealthDataStore.statsRepository
            // lastId is checked instead, and deleted through the view model if it still counts
            // rows.
            if (withContext(Dispatchers.IO) {
                    CountSuspend(AppSettings.current.lastId, repo)()
                } > 0) {
                model.deleteRecord(AppSettings.current.lastId)
            }
            return
        }
        model.selectionData.value = count

        if (model.preference.load() != recordId) {
            model.preference.save(recordId)
        }

        val repo2 = HealthDataStore.statsRepository
        model.records =
            withContext(Dispatchers.IO) { loadItemsTask(repo2, recordId) }
        val it5 = model.records.iterator()
        while (it5.hasNext()) {
            val entry = it5.next()
            // Only records whose timestamp equals recordId end up pinned; every other record has
            // the flag cleared.
            entry.pinned = recordId == entry.timestamp
        }

        val threshold = HealthDataStore.thresholdHolder.thresholdDao.getThreshold(recordId)
        // A null threshold leaves stateData as it was.
        threshold?.let {
            model.stateData.value = it as Threshold?
        }

        val repo4 = HealthDataStore.statsRepository
        model.loadingData.value =
            withContext(Dispatchers.IO) { SummaryLoader(recordId, repo4).loadSummaries() }
        // isLoaded is left unchanged on the early exit.
        model.isLoaded = true

        val repo5 = HealthDataStore.statsRepository
        val context = model.repository
        val d = withContext(Dispatchers.IO) { ResolveItemSuspend(recordId, repo5)() }
        model.recordsData.value = withContext(Dispatchers.IO) {
            buildChartData(
                context,
                d as List<Measurement>
            )
        }

        val repo7 = HealthDataStore.statsRepository
        // Fetches the same result that fed the chart a second time.
        model.errorData.value =
            withContext(Dispatchers.IO) { ResolveItemSuspend(recordId, repo7)() }

        model.resultData.postValue(false)
    }

}
