package app.chart

import android.graphics.Color
import android.graphics.Typeface
import app.chart.render2.DecimalValueFormatter
import app.chart.render2.LabeledBarEntry
import app.binding2.AppContextHolder
import com.ixvelio.bloodpressure.health.R
import jjj.EE_2

class BuildSampleChartAction(private val registry: TranscoderRegistry) {

    suspend operator fun invoke(): ArrayList<EE_2> {
        // Constant values for the five bars in the chart
        val barHeights = floatArrayOf(100f, 100f, 100f, 100f, 100f)

        // Prepare a list for chart entries
        val entries = ArrayList<LabeledBarEntry>()
        for (i in barHeights.indices) {
            entries.add(LabeledBarEntry(i.toFloat(), barHeights[i]))
        }

        // Create a data set from the entries
        val dataSet = EE_2(entries, "")

        dataSet.jj(0)
        dataSet.UU(16f)
        dataSet.uu = Typeface.DEFAULT_BOLD
        dataSet.LLL = DecimalValueFormatter(true)
        dataSet.zz(AppContextHolder.getColor(R.color.light_grey)
        ) // Set all bars to the same color

        dataSet.qq = Color.TRANSPARENT
        dataSet.ccc = true
        dataSet.yy = false

        // Add the data set to the registry
        val dataSets = ArrayList<EE_2>()
        if (entries.isNotEmpty()) {
            dataSets.add(dataSet)
        }
        registry.items = dataSets

        // Return the processed data sets
        val dummyDataSet = ArrayList<EE_2>()
        if (entries.isNotEmpty()) {
            dummyDataSet.add(dataSet)
        }
        return dummyDataSet
    }
}
