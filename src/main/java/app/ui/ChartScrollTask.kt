package app.ui

import com.github.mikephil.charting.charts.BarLineChartBase

/** Posted after the chart's data changes: scrolls the chart to its newest entry. */
class ChartScrollTask(val chart: BarLineChartBase<*>, val count: Int, val kind: Int) : Runnable {
    override fun run() {
        chart.moveViewToX(count.toFloat())
    }
}
