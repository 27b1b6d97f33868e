package app.holder

import app.chart.data.Entry
import app.chart.highlight.Event
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * A chart page's value-selected listener: the tapped value goes to [dispatchTimer]; a tap beside
 * all values changes nothing.
 */
interface ChartValueSelectedListener : OnChartValueSelectedListener {
    fun dispatchTimer(time: Entry, counter: Event)

    override fun onValueSelected(entry: Entry, highlight: Event) {
        dispatchTimer(entry, highlight)
    }

    override fun onNothingSelected() {
    }
}
