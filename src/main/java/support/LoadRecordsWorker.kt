package support

import app.chart.ChartHolder2
import app.chart.data.Entry
import app.chart.data.LineDataSet
import app.chart.render2.FlaggedEntry

/**
 * Marks the readings at the selected x of the chart's line series so that their labels are drawn
 * with a background; gives the series, or null when nothing is selected.
 */
class LoadRecordsWorker(private val selection: Entry?, private val chart: ChartHolder2) {

    fun run(): List<LineDataSet>? {
        val x = selection?.x ?: return null
        for (set in chart.history) {
            for (entry in set.entries) {
                (entry as? FlaggedEntry)?.hasBackground = (entry as Entry).x == x
            }
        }
        return chart.history
    }
}
