/*
 * Builds one line series of five fixed points, styled as a smooth filled curve with no circles,
 * values or highlight. It appends that series to the owner's history list and returns that same
 * list.
 */
package app.chart

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.chart.data.Entry
import app.chart.data.LineDataSet
import app.strings.StringDecoder

class DefaultSeriesBuilder(
    private val owner: ChartHolder2
) {
    suspend fun build(): MutableList<LineDataSet> {
        val entries = mutableListOf<Entry>()
        // Gives x 0 to 4, with y 20 at x 0 and y 90 at every other point.
        for (i in 0 until 5) {
            if (i == 0) {
                entries.add(Entry(0f, 20f))
            } else {
                entries.add(Entry(i.toFloat(), 90f))
            }
        }

        val HistorySet = LineDataSet(entries, StringDecoder.decode(""))
        HistorySet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        HistorySet.cubicIntensity = 0.2f
        HistorySet.lineWidth = 2f
        HistorySet.circleRadius = 4f
        HistorySet.valueTextColor = Color.TRANSPARENT
        HistorySet.highLightColor = Color.TRANSPARENT
        HistorySet.circleColor = ContextCompat.getColor(AppContextHolder.getContext(), 2131099895)
        HistorySet.setDrawCircles(false)
        HistorySet.setDrawValues(false)
        HistorySet.setDrawCircleHole(true)
        HistorySet.setDrawFilled(true)
        HistorySet.isHighlightEnabled = false

        // Appends to the owner's own list, so each call adds one more series, and the caller
        // receives that shared list rather than a copy.
        owner.history.add(HistorySet)
        return owner.history
    }
}
