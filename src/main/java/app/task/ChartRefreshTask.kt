package app.task

import app.ui.GlucoseChartFragment
import app.viewmodel.GlucoseChartViewModel
import com.github.mikephil.charting.charts.BarLineChartBase

/** Posted after the line chart is zoomed: scrolls to the newest reading of the page's records. */
class ChartRefreshTask(val chart: BarLineChartBase<*>, val fragment: GlucoseChartFragment, val kind: Int) : Runnable {
    override fun run() {
        val records = (fragment.viewModel as GlucoseChartViewModel?)?.records ?: return
        chart.moveViewToX(records.size.toFloat())
    }
}
