/*
 * Marks the view model loaded, then fills chartData from listRecords on the IO dispatcher. A null
 * or empty list gets a sample chart; otherwise chart sets are built from the records, and
 * recentRecords is filled too. The value= assignments run back on the caller's thread, so run must
 * be called from the main thread.
 */
package app.viewmodel

import app.chart.BuildSampleChartAction
import app.chart.ChartSetsBuilder
import app.entity.Interval
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// LoadListTask类用于加载并处理记录列表数据
class LoadListTask(
    private val listViewModel: MeasureViewModel
) {

    // 挂起函数，执行加载和处理列表数据的操作
    suspend fun run() {
        // 标记数据已加载
        listViewModel.loaded = true

        // 获取记录列表和图表数据来源
        val recordList = listViewModel.listRecords.value
        // Read on the caller's thread, before any dispatcher switch.
        val range = listViewModel.chartCache

        // 如果记录列表为空，生成默认的图表数据
        if (recordList == null || recordList.size <= 0) {
            listViewModel.chartData.value =
                withContext(Dispatchers.IO) {
                    BuildSampleChartAction(range)()
                }
        } else {
            // 生成数据集并更新UI
            listViewModel.chartData.value =
                withContext(Dispatchers.IO) {
                    // Generics are erased, so this cast does not check the element types.
                    ChartSetsBuilder(recordList as List<Interval>, range)()
                }

            // 处理记录数据并更新LiveData
            listViewModel.recentRecords.value =
                withContext(Dispatchers.IO) {
                    // Receives the IO coroutine scope of this withContext block.
                    BuildChartDataLambda(recordList as List<Interval>, listViewModel)(this)
                }
        }
    }
}
