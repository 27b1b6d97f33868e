package app.viewmodel

import app.chart.data.Entry

class LoadListJob(
    private val owner: DashboardViewModel,
    private val request: Entry,
    private val pageIndex: Int,
) {

    suspend fun run() {
        val sortedData = owner.formatter.loadPage(request, pageIndex)

        if (sortedData != null) {
            owner.labelsData.value = sortedData
        }
    }

}
