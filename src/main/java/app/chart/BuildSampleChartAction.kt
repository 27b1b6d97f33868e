package app.chart

import android.graphics.Color
import android.graphics.Typeface
import app.chart.render2.DecimalValueFormatter
import app.chart.render2.LabeledBarEntry
import app.binding2.AppContextHolder
import com.ixvelio.bloodpressure.health.R
import jjj.BarDataSet

class BuildSampleChartAction(private val registry: TranscoderRegistry) {

    suspend operator fun invoke(): ArrayList<BarDataSet> {
        // Constant values for the five bars in the chart
        val barHeights = floatArrayOf(100f, 100f, 100f, 100f, 100f)

        // Prepare a list for chart entries
        val entries = ArrayList<LabeledBarEntry>()
        for (i in barHeights.indices) {
            entries.add(LabeledBarEntry(i.toFloat(), barHeights[i]))
        }

        // Create a data set from the entries
        val dataSet = BarDataSet(entries, "")

        dataSet.setColor(Color.TRANSPARENT)
        dataSet.setValueTextSize(16f)
        dataSet.typeface = Typeface.DEFAULT_BOLD
        dataSet.valueFormatter = DecimalValueFormatter(true)
        dataSet.setValueTextColor(AppContextHolder.getColor(R.color.light_grey)
        ) // Set all bars to the same color

        dataSet.highLightAlpha = Color.TRANSPARENT
        dataSet.isHighlightEnabled = true
        dataSet.drawValues = false

        // Add the data set to the registry
        val dataSets = ArrayList<BarDataSet>()
        if (entries.isNotEmpty()) {
            dataSets.add(dataSet)
        }
        registry.items = dataSets

        // Return the processed data sets
        val dummyDataSet = ArrayList<BarDataSet>()
        if (entries.isNotEmpty()) {
            dummyDataSet.add(dataSet)
        }
        return dummyDataSet
    }
}
