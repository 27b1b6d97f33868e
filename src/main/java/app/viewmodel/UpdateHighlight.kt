/*
 * Runs UpdateHighlightAction for the entry, formatter and index on the IO dispatcher. A non-null
 * result is set on errorData, and null leaves it as it was.
 */
package app.viewmodel

import app.chart.UpdateHighlightAction
import app.chart.data.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrendViewModel.updateHighlight(entry: (Entry?), index: Int) {
        withContext(Dispatchers.IO) {
            UpdateHighlightAction(
                entry,formatter, index
            )()
        }?.let {
            errorData.value = it
        }

    }
