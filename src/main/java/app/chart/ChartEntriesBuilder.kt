package app.chart

import android.graphics.Color
import android.graphics.Typeface
import app.binding2.AppContextHolder
import app.chart.render2.DecimalValueFormatter
import app.chart.render2.LabeledBarEntry
import jjj.BarDataSet

internal class ChartEntriesBuilder(val owner: ImageTypeSource) {

    /**
     * Builds a single bar dataset of five bars at 100, stores it in [owner]
     * and returns it.
     */
    suspend fun build(): ArrayList<BarDataSet> {
        val entries = ArrayList<LabeledBarEntry>()
        for (i in 0 until 5) {
            entries.add(LabeledBarEntry(i, 100f))
        }
        val set1 = BarDataSet(entries, "")
        set1.setColor(Color.TRANSPARENT)
        set1.setValueTextSize(16f)
        set1.typeface = Typeface.DEFAULT_BOLD
        set1.valueFormatter = DecimalValueFormatter(true)
        set1.setValueTextColor(AppContextHolder.getColor(2131099895))
        set1.highLightAlpha = 0
        set1.isHighlightEnabled = true
        set1.drawValues = false

        val dataSets = ArrayList<BarDataSet>()

        if (entries.isNotEmpty())
            dataSets.add(set1)

        owner.entries = dataSets

        val dataSets2 = ArrayList<BarDataSet>()

        if (entries.isNotEmpty())
            dataSets2.add(set1)
        return dataSets2
    }
}

// Five even placeholder bars shown while there are no BMI records.
suspend fun ImageTypeSource.placeholderEntries(): ArrayList<BarDataSet> = ChartEntriesBuilder(this).build()
