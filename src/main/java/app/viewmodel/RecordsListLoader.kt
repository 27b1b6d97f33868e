/*
 * Fills the trend view model's data: the LastThreeTask result and the bar data sets, both built on
 * the IO dispatcher.
 */
package app.viewmodel

import app.chart.EntryDatasetBuilder
import app.entity.BodyMetrics
import jjj.BarDataSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordsListLoader(
    private val viewModel: TrendViewModel,
    private val items: List<*>
) {
    suspend fun load() {
        viewModel.isSelected = true
        val recordsData = viewModel.recordsData
        recordsData.setValue(
            withContext(Dispatchers.IO) { LastThreeTask(items).run() }
        )
        val formatter = viewModel.formatter
        val sorted = withContext(Dispatchers.IO) {
            EntryDatasetBuilder(items as List<BodyMetrics>, formatter).build()
        }
        // The built sets are stored on the formatter before they are posted, so observers of
        // errorData and the formatter see the same list.
        formatter.items = sorted as List<BarDataSet>
        viewModel.errorData.postValue(viewModel.formatter.items)
    }
}
