/*
 * Builds a pie data set from intervals. An interval counts as complete when its index has reached
 * its sequence, and as incomplete otherwise. Each non-zero count becomes one coloured slice. As a
 * side effect, the total is posted to the view model's countLiveData, which is allowed from
 * whichever thread runs the coroutine.
 */
package app.viewmodel

import android.graphics.Typeface
import app.chart.view.ResourceLabelFormatter
import app.chart2.DensityUtils
import app.binding2.AppContextHolder
import app.entity.Interval
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import app.strings.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class BuildChartDataLambda(
    private val items: List<Interval>,
    private val viewModel: CountViewModel
) : suspend (CoroutineScope) -> PieDataSet {

    override suspend fun invoke(scope: CoroutineScope): PieDataSet {
        val barEntries = ArrayList<PieEntry>()
        val values = ArrayList<Int>()
        val colors = ArrayList<Int>()
        val completeCount = Ref.IntRef()
        val incompleteCount = Ref.IntRef()

        for (item in items) {
            if (item.index >= item.sequence) {
                completeCount.element++
            } else {
                incompleteCount.element++
            }
        }

        // Completed segment
        if (completeCount.element != 0) {
            // Slices are added only for non-zero counts, so values and colors stay the same
            // length; for example, 3 complete and 0 incomplete give one slice of 3, and an empty
            // list gives no slices and posts 0.
            values.add(completeCount.element)
            colors.add(AppContextHolder.getColor(2131099820))
        }

        // Incomplete segment
        if (incompleteCount.element != 0) {
            values.add(incompleteCount.element)
            colors.add(AppContextHolder.getColor(2131099816))
        }

        viewModel.countLiveData.postValue(completeCount.element + incompleteCount.element)

        for (value in values) {
            barEntries.add(PieEntry(value.toFloat()))
        }

        val dataSet = PieDataSet(barEntries, StringDecoder.decode("2M/e"))
        dataSet.colors = colors
        dataSet.sliceSpace = DensityUtils.dp(3.0f)
        dataSet.drawValues = true
        dataSet.valueDecimals = 2
        dataSet.setValueTextSize(13.0f)
        dataSet.typeface = Typeface.DEFAULT_BOLD
        dataSet.valueFormatter = ResourceLabelFormatter(0)
        // The slice colours are reused for the value text, so each label matches its slice.
        dataSet.valueColors = colors
        dataSet.labelsEnabled = true
        dataSet.barWidth = 0.5f
        dataSet.alpha = 1.0f

        return dataSet
    }
}
