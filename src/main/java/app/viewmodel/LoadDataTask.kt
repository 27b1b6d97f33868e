/*
 * Moves the history view to the picked item's range, loads its summary on the IO dispatcher into
 * loadState, then refreshes ranges; nothing happens while selectedRange is null.
 */
package app.viewmodel

import app.model2.ItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryViewModel.LoadDataTask(chartItemViewModel: ItemViewModel) {
        if (selectedRange.value == null) return
        val range = chartItemViewModel.dataPoint
        selectedRange.value = range
        withContext(Dispatchers.IO) {
            SummaryQueryLambda(range).query()
        }.also { loadState.value = it }
        refreshRanges()
    }
