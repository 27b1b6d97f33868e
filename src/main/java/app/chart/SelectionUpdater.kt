/*
 * Marks which labeled bars are visible so that only those at one x position show. A given point
 * takes precedence over selectedIndex. The registry's own list is returned when something changed,
 * and null otherwise.
 */
package app.chart

import app.chart.data.BarDataSet
import app.chart.data.Entry
import app.chart.render2.LabeledBarEntry
import java.util.ArrayList

class SelectionUpdater(
    private val scope: Any?,
    private val point: Entry?,
    private val registry: ChartDataModel,
    private val selectedIndex: Int
) {
    suspend operator fun invoke(): ArrayList<Any>? {
        var result: ArrayList<Any>? = null
        // With a point, every labeled bar whose x equals the point's x becomes visible and all
        // others are hidden.
        point?.let { selected ->
            val selectedX = selected.x
            for (e in registry.items) {
                val bds = e as BarDataSet
                for (entry in bds.values) {
                    if (entry is LabeledBarEntry) {
                        entry.setVisible(entry.xValue == selectedX)
                    }
                }
            }
            // items is a non-null list, so whenever a point is given the method returns here and
            // selectedIndex is never read.
            registry.items?.let {
                return it
            }
        }

        val idx = selectedIndex
        // selectedIndex counts from 1: 3 shows the bars at x 2, and 0 changes nothing and returns
        // null.
        if (idx != 0) {
            for (e in registry.items) {
                val bds = e as BarDataSet
                for (entry in bds.values) {
                    if (entry is LabeledBarEntry) {
                        entry.setVisible(entry.xValue == (idx - 1).toFloat())
                    }
                }
            }
            result = registry.items
        }
        return result
    }
}
