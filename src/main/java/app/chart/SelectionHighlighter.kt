package app.chart

import app.chart.render2.LabeledBarEntry

class SelectionHighlighter(
    private val selection: ChartData.Highlight?,
    private val model: ChartDataModel,
    private val selectedIndex: Int
) {

    fun highlight(): ArrayList<ChartData.BarDataSet>? {
        selection?.let {
            updateFromSelection(it.x)
            return model.items
        }
        // A non-zero index is one-based; zero leaves the selection unchanged
        if (selectedIndex != 0) {
            updateFromSelection((selectedIndex - 1).toFloat())
            return model.items
        }
        return null
    }

    // Marks only the entries at the given x position as visible
    private fun updateFromSelection(x: Float) {
        model.items.forEach { bar ->
            bar.entries.forEach { entry ->
                (entry as? LabeledBarEntry)?.visible = entry.x == x
            }
        }
    }
}
