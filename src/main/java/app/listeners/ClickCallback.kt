package app.listeners

import app.chart.data.Entry
import app.chart.highlight.Event
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * A chart page's tap on a reading. The chart reports a tapped value through its value-selected
 * callback, which hands it to [onEntryClicked]; a tap beside all values changes nothing.
 */
interface ClickCallback : OnChartValueSelectedListener {
    fun onEntryClicked(record: Entry, highlight: Event)

    override fun onValueSelected(entry: Entry, highlight: Event) {
        onEntryClicked(entry, highlight)
    }

    override fun onNothingSelected() {
    }
}
