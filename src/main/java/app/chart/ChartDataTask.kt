/*
 * Builds the candle chart's input: five entries at times 0 to 4, all with the same high and low
 * values, go into one styled data set. That data set is returned inside a list.
 */
package app.chart

import android.graphics.Paint
import android.graphics.Typeface
import app.chart.render2.ChartEntry
import app.chart.render2.DecimalValueFormatter
import dataset.ChartDataSet
import app.strings.StringDecoder

fun buildChartData(): ArrayList<ChartDataSet> {
    val entryArray = ArrayList<ChartEntry>()
    for (time in 0 until 5) {
        val high = 100f
        val low = 50f

        // high and low are each passed twice in this order, so all five entries carry 100 and 50
        // with only the time differing.
        val entry = ChartEntry(
            time,
            high,
            low,
            high,
            low,
        )
        entryArray.add(entry)
    }

    val dataSet = ChartDataSet(
        entryArray,
        StringDecoder.decode(""),
    ).apply {
        shadowColor = 0
        decreasingPaintStyle = Paint.Style.FILL
        increasingColor = 0
        increasingPaintStyle = Paint.Style.FILL
        decreasingColor = 0
        setColor(0)
        setValueTextSize(16.0f)
        valueTypeface = Typeface.DEFAULT_BOLD
        valueFormatter = DecimalValueFormatter(true)
        highlightEnabled = false
        drawIcons = false
        showCandleBar = true
        drawValues = false
    }

    val dataSets = ArrayList<ChartDataSet>()
    // The loop always adds five entries, so the returned list holds exactly one data set; an empty
    // array would give an empty list.
    if (entryArray.isNotEmpty()) {
        dataSets.add(dataSet)
    }
    return dataSets
}
