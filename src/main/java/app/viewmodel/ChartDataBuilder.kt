/*
 * Turns a list of chart labels into a styled pie data set with at most two slices, one per period
 * ordinal with a non-zero count, and posts the total count to the view model.
 */
package app.viewmodel

import android.graphics.Typeface
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import app.binding2.AppContextHolder
import app.chart.view.ResourceLabelFormatter
import app.model2.ChartLabel
import app.strings.StringDecoder
import app.chart2.DensityUtils

class ChartDataBuilder(
    private val entries: ArrayList<ChartLabel>,
    private val viewModel: CountViewModel
) {
    fun build(): PieDataSet {
        // This local list shadows the constructor property, which is why the loop below names the
        // property explicitly.
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        val labels = ArrayList<Int>()

        var low = 0
        var normal = 0

        // Counts the labels per type; the type has exactly two values.
        this@ChartDataBuilder.entries.forEach { entry ->
            when (entry.period.ordinal) {
                0 -> low++
                1 -> normal++
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Counts and colors are added together only for non-zero groups, so slice i always gets
        // color i; for example, 0 low and 4 normal gives one slice of 4 with the second color.
        if (low != 0) {
            labels.add(low)
            colors.add(AppContextHolder.getColor(2131099820))
        }
        if (normal != 0) {
            labels.add(normal)
            colors.add(AppContextHolder.getColor(2131099816))
        }

        val total = low + normal
        // postValue lets build run off the main thread; an empty list posts 0 and yields a data
        // set with no slices.
        viewModel.countLiveData.postValue(total)

        for (value in labels) {
            entries.add(PieEntry(value.toFloat()))
        }

        val dataSet = PieDataSet(entries, StringDecoder.decode("2M/e"))
        dataSet.apply {
            this.colors = colors
            sliceSpace = DensityUtils.dp(3f)
            drawValues = true
            textStyle = 2
            setValueTextSize(13f)
            typeface = Typeface.DEFAULT_BOLD
            valueFormatter = ResourceLabelFormatter(0)
            valueColors = colors
            isDrawHighlightCircleEnabled = true
            fillAlpha = 0.5f
            circleHoleRadius = 1f
        }
        return dataSet
    }
}
