package app.viewmodel

import app.chart.ThemedSeriesBuilder
import app.entity.MeasurementEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadListTask2(
    private val owner: HistoryViewModel,
    private val d: List<MeasurementEntity>
) {
    suspend fun run() {
        owner.hasData = true
        val tr = (owner.selectedRange.value ?: app.model2.DataPoint.DEFAULT)
        owner.loadState.value = withContext(Dispatchers.IO) {
            SummaryQueryLambda(tr).query()
        }

        owner.chartData.value = withContext(Dispatchers.IO) {
            LastThreeItemsTask(d)()
        }
        owner.formatCache.bucketItems =
            withContext(Dispatchers.IO) { ThemedSeriesBuilder(owner.formatCache, d).build() }
        owner.selectedItem.postValue(owner.formatCache.bucketItems)
    }

}
