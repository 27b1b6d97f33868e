package app.chart

import android.graphics.Color
import android.graphics.Typeface
import app.binding2.AppContextHolder
import app.chart.render2.DecimalValueFormatter
import app.chart.render2.LabeledBarEntry
import jjj.EE_2

internal class ChartEntriesBuilder(val owner: ImageTypeSource) {

    /**
     * Builds a single bar dataset of five bars at 100, stores it in [owner]
     * and returns it.
     */
    suspend fun build(): ArrayList<EE_2> {
        val entries = ArrayList<LabeledBarEntry>()
        for (i in 0 until 5) {
            entries.add(LabeledBarEntry(i, 100f))
        }
        val set1 = EE_2(entries, "")
        set1.jj(Color.TRANSPARENT)
        set1.UU(16f)
        set1.uu = Typeface.DEFAULT_BOLD
        set1.LLL = DecimalValueFormatter(true)
        set1.zz(AppContextHolder.getColor(2131099895))
        set1.qq = 0
        set1.ccc = true
        set1.yy = false

        val dataSets = ArrayList<EE_2>()

        if (entries.isNotEmpty())
            dataSets.add(set1)

        owner.entries = dataSets

        val dataSets2 = ArrayList<EE_2>()

        if (entries.isNotEmpty())
            dataSets2.add(set1)
        return dataSets2
    }
}

// Five even placeholder bars shown while there are no BMI records.
suspend fun ImageTypeSource.placeholderEntries(): ArrayList<EE_2> = ChartEntriesBuilder(this).build()
