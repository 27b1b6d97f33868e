/*
 * Builds labels with UpdateHighlightAction from the request entry, the owner's formatter and the
 * page index.
 */
package app.viewmodel

import app.chart.UpdateHighlightAction
import app.chart.data.Entry

class LoadListJob(
    private val owner: DashboardViewModel,
    private val request: Entry?,
    private val pageIndex: Int,
) {

    suspend fun run() {
        val sortedData = UpdateHighlightAction(request, owner.formatter, pageIndex)()

        // A null result leaves the previously published labels in place.
        if (sortedData != null) {
            owner.labelsData.value = sortedData
        }
    }

}
