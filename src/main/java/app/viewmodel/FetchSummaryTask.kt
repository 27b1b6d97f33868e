/*
 * Reads the view model's chart cache, builds a list with UpdateHighlightAction on the IO
 * dispatcher, and assigns a non-null result to chartData.
 */
package app.viewmodel

import app.chart.UpdateHighlightAction
import app.chart.data.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// FetchSummaryTask类，用于在后台获取数据并更新UI
class FetchSummaryTask(
    private val listViewModel: MeasureViewModel,
    private val entry: Entry?,
    private val desiredCount: Int
) {

    // 挂起函数，执行获取和处理数据的操作
    suspend operator fun invoke() {
        // 获取图表数据来源
        val range = listViewModel.chartCache

        // 在后台线程获取数据列表
        val summaryData: List<Any>? = withContext(Dispatchers.IO) {
            // The cache is read before the dispatcher switch, on the caller's thread; a null
            // result leaves chartData as it was.
            UpdateHighlightAction(entry, range, desiredCount)()
        }

        // 处理获取到的数据
        summaryData?.let {
            // 更新图表数据
            listViewModel.chartData.value = it
        }
    }
}
