package app.chart

import app.chart.render2.LabeledBarEntry

import app.chart.data.BarDataSet
import app.chart.data.Entry

class SelectionHighlighter(
    private val selection: Entry?,
    private val model: TranscoderRegistry,
    private val selectedIndex: Int
) {

    operator fun invoke(): List<BarDataSet>? {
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
