/*
 * Runs SelectionHighlighter on the IO dispatcher with the entry, the view model's axis formatter
 * and the desired count, then stores any non-null result.
 */
package app.viewmodel

import app.chart.SelectionHighlighter
import app.chart.data.Entry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPageTask(
    private val viewModel: BloodPressureHistoryViewModel,
    private val entry: Entry?,
    private val desiredCount: Int
) {

    suspend operator fun invoke() {
        // 在后台线程获取数据
        val pagingData: List<Any>? = withContext(Dispatchers.IO) {
            SelectionHighlighter(entry, viewModel.axisFormatter, desiredCount)()
        }

        // 更新LiveData
        pagingData?.let {
            // A null result leaves the LiveData unchanged; value= needs the main thread, so invoke
            // must run in a main-thread coroutine.
            viewModel.errorLiveData.value = it
        }
    }
}
