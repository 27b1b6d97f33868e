/*
 * Sets the visible flag on labeled bar entries so that only the entry at a chosen x stays visible.
 * It returns the updated bar data sets, or null when there is nothing to select.
 */
package app.chart

import app.chart.render2.LabeledBarEntry
import jjj.BarDataSet
import app.chart.data.Entry

class UpdateHighlightAction(
    private val target: Entry?,
    private val series: TranscoderRegistry,
    private val selectedIndex: Int
) {

    // Marks the bar entries matching the target entry, or else the 1-based selected index
    suspend operator fun invoke(): List<BarDataSet>? {
        if (target != null) {
            val targetValue = target.x
            for (dataSet in series.labels) {
                for (barEntry in dataSet.values) {
                    if (barEntry is LabeledBarEntry) {
                        barEntry.visible = (barEntry.x == targetValue)
                    }
                }
            }
            // When a target is given, the index branch below runs only if labels is null.
            series.labels?.let { return it }
        }
        if (selectedIndex != 0) {
            for (dataSet in series.labels) {
                for (barEntry in dataSet.values) {
                    if (barEntry is LabeledBarEntry) {
                        // For example, selectedIndex 3 keeps the entry at x = 2 visible; an index
                        // of 0 means no selection.
                        barEntry.visible = (barEntry.x == (selectedIndex - 1).toFloat())
                    }
                }
            }
            return series.labels
        }

        return null

    }
}
