/*
 * Recomputes the selection for a picked chart entry on the IO dispatcher and stores a non-null
 * result in selectedItem; a null result leaves selectedItem unchanged.
 */
package app.viewmodel

import app.chart.ChartSelectionUpdater
import app.chart.data.Entry
import app.chart.highlight.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryViewModel.saveSelection(range: (Entry), callback: Event) {
        withContext(Dispatchers.IO) {
            ChartSelectionUpdater(
                range,formatCache
            ).update()
        }?.let {
            selectedItem.setValue(it)
        }
    }
