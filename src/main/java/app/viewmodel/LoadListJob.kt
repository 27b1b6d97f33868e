package app.viewmodel

import app.chart.SelectionUpdater
import app.chart.data.Entry

class LoadListJob(
    private val owner: DashboardViewModel,
    private val request: Entry?,
    private val pageIndex: Int,
) {

    suspend fun run() {
        val sortedData = SelectionUpdater(null, request, owner.formatter, pageIndex).update()

        if (sortedData != null) {
            owner.labelsData.value = sortedData
        }
    }

}
