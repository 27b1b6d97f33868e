/*
 * Turns ChartLabel samples into bar series, with each sample's list index as its x position.
 * Samples are split by period into a below-target series and a target-reached series. A third
 * series holds one full-height bar, labelled with the formatted date, at the first sample of each
 * day. Empty series are dropped, and the rest are both stored in chartState.items and returned.
 */
package app.chart

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.chart.data.BarSeries
import app.chart.view.ResourceLabelFormatter
import app.chart.render2.LabeledBarEntry
import app.binding2.AppContextHolder
import app.binding2.DateFormatter as DateHelper
import app.model2.ChartLabel
import model.Period
import app.strings.StringDecoder
import com.ixvelio.bloodpressure.health.R

class ChartDataBuilder2(
    private val chartData: List<ChartLabel>,
    private val chartState: TranscoderRegistry
) {
    fun build(): List<BarSeries> {
        val tmRanges = ArrayList<LabeledBarEntry>()
        val tmDistrict = ArrayList<LabeledBarEntry>()
        val total = ArrayList<LabeledBarEntry>()


        // Compute maximum value across samples.
        var maxVal = 0f
        // The maximum starts at 0, so negative values never raise it and an empty list leaves it
        // at 0.
        for (sample in chartData) {
            maxVal = maxVal.coerceAtLeast(sample.value)
        }
        // Height of the day-marker bars: a floor of 1 plus 20% headroom, so a tallest sample of 80
        // gives markers of 96, and an empty or all-small list gives 1.2.
        val maxValue = Math.max(maxVal, 1f) * 1.2f
        chartData.forEachIndexed { index, sample ->
            val value = sample.value
            // A label bar marks the first sample of each day
            val isNewDay = index == 0 || DateHelper.formatDate(sample.time.toLong(), StringDecoder.dp("")) != DateHelper.formatDate(chartData[index - 1].time.toLong(), StringDecoder.dp(""))

            // Days are compared by formatted date string; index 0 always counts as a new day,
            // which also keeps chartData[index - 1] from being read at -1.
            if (isNewDay) {
                total.add(LabeledBarEntry(index.toFloat(), maxValue).apply {
                    label = DateHelper.formatDate(sample.time.toLong(), StringDecoder.dp(""))
                })
            }

            val entry = LabeledBarEntry(index.toFloat(), value)
            // A sample whose period is neither of these gets no value bar, yet its index still
            // leaves a gap and it can still start a day marker.
            when (sample.period) {
                Period.BELOW_TARGET -> tmRanges.add(entry)
                Period.TARGET_REACHED -> tmDistrict.add(entry)
            }
        }

        val dataSetWHOMin = BarSeries(tmRanges, StringDecoder.dp("")).apply {
            setColor(Color.BLACK)
            setValueTextSize(16f)
            typeface = Typeface.DEFAULT_BOLD
            valueFormatter = ResourceLabelFormatter(1)
            setValueTextColor(AppContextHolder.getColor(R.color.secondary))
            highLightAlpha = 0
            isHighlightEnabled = true
            drawValues = false
        }
        val dataSetHub = BarSeries(tmDistrict, StringDecoder.dp("")).apply {
            setColor(Color.BLACK)
            setValueTextSize(16f)
            typeface = Typeface.DEFAULT_BOLD
            valueFormatter = ResourceLabelFormatter(1)
            setValueTextColor(AppContextHolder.getColor(R.color.primary))
            highLightAlpha = 0
            isHighlightEnabled = true
            drawValues = false

        }
        val dataSetDemoX = BarSeries(total, StringDecoder.dp("")).apply {
            setColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.black6))
            setValueTextSize(10f)
            setValueTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.icon))
            highLightAlpha = 0
            isHighlightEnabled = true
            drawValues = false
        }


        // The order is fixed: below-target, target-reached, then day markers. chartState.items
        // receives the same list object that is returned.
        val merge: MutableList<BarSeries> = arrayListOf()
        if (tmRanges.isNotEmpty()) merge.add(dataSetWHOMin)
        if (tmDistrict.isNotEmpty()) merge.add(dataSetHub)
        if (total.isNotEmpty()) merge.add(dataSetDemoX)
        chartState.items = merge
        return merge
    }
}
