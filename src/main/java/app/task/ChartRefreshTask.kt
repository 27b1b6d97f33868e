package app.task

import app.ui.ChartFragment2
import app.viewmodel.RecordViewModel2
import com.github.mikephil.charting.charts.BarLineChartBase

/** Posted after the line chart is zoomed: scrolls to the newest reading of the page's records. */
class ChartRefreshTask(val chart: BarLineChartBase<*>, val fragment: ChartFragment2, val kind: Int) : Runnable {
    override fun run() {
        val records = (fragment.viewModel as RecordViewModel2?)?.records ?: return
        chart.moveViewToX(records.size.toFloat())
    }
}
