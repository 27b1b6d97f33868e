package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadListTask2(
    private val owner: HistoryViewModel,
    private val d: List<DataPoint>
) {
    suspend fun run() {
        owner.hasData = true
        val tr = (owner.selectedRange.value ?: DataPoint.EMPTY)
        owner.loadState.value = withContext(Dispatchers.IO) {
            SummaryQueryLambda(tr)
        }

        owner.chartData.value = withContext(Dispatchers.IO) {
            LastThreeItemsTask(d)
        }
        owner.formatCache.bucketItems =
            withContext(Dispatchers.IO) { ThemedSeriesBuilder(owner.formatCache, d) }
        owner.selectedItem.postValue(owner.formatCache.bucketItems)
    }

}
