package app.chart

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.binding2.DateFormatter
import app.chart.render2.DecimalValueFormatter
import app.chart.render2.LabeledBarEntry
import app.entity.Interval
import com.torvolia.basead.m.n.eee_2
import jjj.EE_2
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
    suspend operator fun invoke(): ArrayList<EE_2> {
        val listInside = ArrayList<LabeledBarEntry>()
        val listOutside = ArrayList<LabeledBarEntry>()
        val listLabel = ArrayList<LabeledBarEntry>()
        var y = 0F
        for (i in values.indices) {
            y = y.coerceAtLeast(values[i].index.toFloat())
        }
        if (y == 0F) y = 1F else y *= 1.2F
        for (i in values.indices) {
            val yy = values[i].index
            if (i - 1 < 0 || eee_2.qq(
                    "",
                    DateFormatter,
                    values[i].timestamp
                ) !=
                DateFormatter.formatDate(values[i - 1].timestamp, StringDecoder.decode(""))
            ) {
                val dynamicLabel = LabeledBarEntry(i, y.toFloat())
                dynamicLabel.label =
                    eee_2.qq("", DateFormatter, values[i].timestamp)
                listLabel.add(dynamicLabel)
            }
            val entryLabel = LabeledBarEntry(i, yy.toFloat())
            if (values[i].index >= values[i].sequence) {
                listInside.add(entryLabel)
            } else {
                listOutside.add(entryLabel)
            }
        }
        val dataInside = EE_2(listInside, StringDecoder.decode(""))
        dataInside.jj(Color.BLACK)
        dataInside.UU(16f)
        val typeface = Typeface.DEFAULT_BOLD
        dataInside.uu = typeface
        dataInside.LLL = DecimalValueFormatter(true)
        dataInside.zz(
            AppContextHolder.getColor(
                2131099820,
            ),
        )
        dataInside.qq = 0
        dataInside.ccc = true
        dataInside.yy = false

        val dataOutSideParams = EE_2(listOutside, StringDecoder.decode(""))
        dataOutSideParams.jj(Color.BLACK)
        dataOutSideParams.UU(16f)
        dataOutSideParams.uu = typeface
        dataOutSideParams.LLL = DecimalValueFormatter(true)
        dataOutSideParams.zz(AppContextHolder.getColor(2131099816))
        dataOutSideParams.qq = 0
        dataOutSideParams.ccc = true
        dataOutSideParams.yy = false

        val dataLabel = EE_2(listLabel, StringDecoder.decode(""))
        dataLabel.jj(ContextCompat.getColor(AppContextHolder.context, 2131099763))
        dataLabel.UU(10f)
        dataLabel.zz(ContextCompat.getColor(AppContextHolder.context, 2131099895))
        dataLabel.qq = 0
        dataLabel.ccc = true
        dataLabel.yy = false

        val dataSets = ArrayList<EE_2>()

        if (listInside.isNotEmpty())
            dataSets.add(dataInside)

        if (listOutside.isNotEmpty())
            dataSets.add(dataOutSideParams)

        if (listLabel.isNotEmpty())
            dataSets.add(dataLabel)

        target.items = dataSets

        return dataSets
    }
}
