package app.viewmodel

import kotlinx.coroutines.CoroutineScope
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
            withContext(
                Dispatchers.IO,
                LastThreeTask(items, null) as suspend CoroutineScope.() -> Any?
            )
        )
        val formatter = viewModel.formatter
        val sorted = withContext(
            Dispatchers.IO,
            ViewModels.records.SortRecordsJob(items, formatter, null) as suspend CoroutineScope.() -> Any?
        )
        formatter.setItems(sorted as List<*>)
        viewModel.errorData.postValue(viewModel.formatter.getItems())
    }
}
