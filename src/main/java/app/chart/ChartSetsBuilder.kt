/*
 * Turns a list of Interval values into bar chart datasets, placing each bar by its position in the
 * list. One series holds values whose index is at or above their sequence and one holds those
 * below. A third series holds label bars at each position where the formatted date differs from
 * the previous value's. The label bars share one height above the tallest bar. The finished list
 * is stored on target and also returned.
 */
package app.chart

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.binding2.DateFormatter
import app.chart.render2.DecimalValueFormatter
import app.chart.render2.LabeledBarEntry
import app.entity.Interval
import com.torvolia.basead.m.n.SharedHelpers
import jjj.BarDataSet
import app.strings.StringDecoder

internal class ChartSetsBuilder(
    private val values: List<Interval>,
    private val target: TranscoderRegistry,
) {

    /**
     * Builds bar datasets for values at or above and below their reference,
     * plus a date label series at each change of date, stores them in
     * [target] and returns them.
     */
    suspend operator fun invoke(): ArrayList<BarDataSet> {
        val listInside = ArrayList<LabeledBarEntry>()
        val listOutside = ArrayList<LabeledBarEntry>()
        val listLabel = ArrayList<LabeledBarEntry>()
        // y becomes the largest index, floored at 0, plus 20% headroom. For example, indices 50
        // and 80 give 80 * 1.2 = 96. An empty list, or indices all at or below 0, leave y at 0,
        // and it becomes 1.
        var y = 0F
        for (i in values.indices) {
            y = y.coerceAtLeast(values[i].index.toFloat())
        }
        if (y == 0F) y = 1F else y *= 1.2F
        for (i in values.indices) {
            val yy = values[i].index
            // The first value always gets a label. A later value gets one only when its formatted
            // timestamp differs from the previous value's, so a run of values on the same date
            // shares one label at the run's first position.
            if (i - 1 < 0 || SharedHelpers.formatDate(
                    "",
                    DateFormatter,
                    values[i].timestamp
                ) !=
                DateFormatter.formatDate(values[i - 1].timestamp, StringDecoder.decode(""))
            ) {
                // The label bar uses the common height y rather than the value, so all labels line
                // up at one level.
                val dynamicLabel = LabeledBarEntry(i, y.toFloat())
                dynamicLabel.label =
                    SharedHelpers.formatDate("", DateFormatter, values[i].timestamp)
                listLabel.add(dynamicLabel)
            }
            // x is the list position, so bars keep the order of values even when dates repeat.
            val entryLabel = LabeledBarEntry(i, yy.toFloat())
            // Ties count as inside: an index equal to its sequence goes to the first series.
            if (values[i].index >= values[i].sequence) {
                listInside.add(entryLabel)
            } else {
                listOutside.add(entryLabel)
            }
        }
        val dataInside = BarDataSet(listInside, StringDecoder.decode(""))
        dataInside.setColor(Color.BLACK)
        dataInside.setValueTextSize(16f)
        val typeface = Typeface.DEFAULT_BOLD
        dataInside.typeface = typeface
        dataInside.valueFormatter = DecimalValueFormatter(true)
        dataInside.setValueTextColor(
            AppContextHolder.getColor(
                2131099820,
            ),
        )
        dataInside.highLightAlpha = 0
        dataInside.isHighlightEnabled = true
        dataInside.drawValues = false

        val dataOutSideParams = BarDataSet(listOutside, StringDecoder.decode(""))
        dataOutSideParams.setColor(Color.BLACK)
        dataOutSideParams.setValueTextSize(16f)
        dataOutSideParams.typeface = typeface
        dataOutSideParams.valueFormatter = DecimalValueFormatter(true)
        dataOutSideParams.setValueTextColor(AppContextHolder.getColor(2131099816))
        dataOutSideParams.highLightAlpha = 0
        dataOutSideParams.isHighlightEnabled = true
        dataOutSideParams.drawValues = false

        val dataLabel = BarDataSet(listLabel, StringDecoder.decode(""))
        dataLabel.setColor(ContextCompat.getColor(AppContextHolder.context, 2131099763))
        dataLabel.setValueTextSize(10f)
        dataLabel.setValueTextColor(ContextCompat.getColor(AppContextHolder.context, 2131099895))
        dataLabel.highLightAlpha = 0
        dataLabel.isHighlightEnabled = true
        dataLabel.drawValues = false

        // Empty series are left out, so the list holds zero to three sets, in the order inside,
        // outside, labels.
        val dataSets = ArrayList<BarDataSet>()

        if (listInside.isNotEmpty())
            dataSets.add(dataInside)

        if (listOutside.isNotEmpty())
            dataSets.add(dataOutSideParams)

        if (listLabel.isNotEmpty())
            dataSets.add(dataLabel)

        // The same list object is assigned to target and handed to the caller.
        target.items = dataSets

        return dataSets
    }
}
