/*
 * Loads the history screen's data in three background steps and publishes each result on the
 * owner: a summary for the selected range (or DataPoint.DEFAULT when none is chosen), chart data
 * from the readings, and the themed series, which is stored in formatCache before being posted to
 * selectedItem.
 */
package app.viewmodel

import app.chart.ThemedSeriesBuilder
import app.entity.MeasurementEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadHistoryTask(
    private val owner: HistoryViewModel,
    private val d: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        owner.hasData = true
        val tr = (owner.selectedRange.value ?: app.model2.DataPoint.DEFAULT)
        owner.loadState.value = withContext(Dispatchers.IO) {
            SummaryQueryLambda(tr).query()
        }

        owner.chartData.value = withContext(Dispatchers.IO) {
            LastThreeItemsTask(d as List<Any>)()
        }
        owner.formatCache.bucketItems =
            withContext(Dispatchers.IO) { ThemedSeriesBuilder(owner.formatCache, d as List<MeasurementEntity>).build() }
        owner.selectedItem.postValue(owner.formatCache.bucketItems)
    }

}
