/*
 * Given a selected point whose y lies above 0 and at most chart.ratio, returns the chart's history
 * series plus a one-point series marking that point. Any other point, including null, gives null.
 * run only forwards to build.
 */
package app.chart

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.chart.data.Entry
import app.chart.data.LineDataSet
import app.chart.render2.FlaggedEntry
import app.strings.StringDecoder
import app.chart2.DensityUtils

class HighlightSeriesBuilder(
    private val point: Entry?,
    private val chart: ChartHolder2
) {
    // The record screen's loader runs this builder as run().
    suspend fun run(): MutableList<LineDataSet>? = build()

    suspend fun build(): MutableList<LineDataSet>? {
        val selected = point
        // A y of 0 or less, or above chart.ratio, skips the marker and falls through to null.
        selected?.let { entry ->
            if (entry.y > 0f && entry.y <= chart.ratio) {
                val data = mutableListOf<LineDataSet>()
                // Copies the references into a new list, so adding the marker leaves chart.history
                // itself unchanged.
                data.addAll(chart.history)

                val entries = mutableListOf<FlaggedEntry>()
                // The marker reuses the selected entry's x and y, so it sits exactly on the chosen
                // point.
                val flaggedEntry = FlaggedEntry(entry.x, entry.y)
                flaggedEntry.hasBackground = true
                entries.add(flaggedEntry)

                val HistorySet2 = LineDataSet(entries, StringDecoder.decode(""))
                HistorySet2.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                HistorySet2.cubicIntensity = 0.2f
                HistorySet2.lineWidth = 2f
                HistorySet2.circleRadius = 9f
                // The hole radius is converted from dp to pixels, while circleRadius is passed as
                // 9f directly.
                HistorySet2.circleHoleRadius = DensityUtils.dpToPx(4f)
                HistorySet2.color = Color.WHITE
                HistorySet2.valueTextSize = 12.5f
                HistorySet2.typeface = Typeface.DEFAULT_BOLD
                HistorySet2.valueTextColor = ContextCompat.getColor(AppContextHolder.getContext(), 2131099824)
                HistorySet2.highLightColor = ContextCompat.getColor(AppContextHolder.getContext(), 2131099821)
                HistorySet2.circleColor = Color.WHITE
                HistorySet2.setDrawCircles(false)
                HistorySet2.setDrawValues(false)
                HistorySet2.setDrawCircleHole(true)
                HistorySet2.setDrawFilled(false)
                // Unlike the history series, this one can be highlighted, using the highlight
                // color set above.
                HistorySet2.isHighlightEnabled = true
                data.add(HistorySet2)

                return data
            }
        }
        return null
    }
}
