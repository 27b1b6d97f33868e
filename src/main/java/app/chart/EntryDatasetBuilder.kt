/*
 * Turns a list of BMI records into bar chart series. Each record becomes one bar at x equal to its
 * list index, placed in a series by BMI category. A separate label series adds a bar carrying date
 * text wherever the date changes. All category series share one style apart from their value text
 * color, and series with no bars are left out of the result. The two top-level functions let an
 * ImageTypeSource build these series and produce matching axis labels, where the axis value picks
 * the record by index and a repeated date gives an empty string.
 */
package app.chart

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.binding2.DateFormatter as Utils
import jjj.BarDataSet
import app.chart.render2.DecimalValueFormatter
import app.chart.render2.LabeledBarEntry
import app.entity.BodyMetrics
import bmi.BmiLevelInfo
import app.strings.StringDecoder
import com.torvolia.basead.m.n.SharedHelpers

class EntryDatasetBuilder(
    private val entries: List<BodyMetrics>,
    private val chart: ImageTypeSource
) {
    suspend fun build(): MutableList<BarDataSet> {
        val healthyEntries = mutableListOf<LabeledBarEntry>()
        val leftEqualEntries = mutableListOf<LabeledBarEntry>()
        val underweight1Entries = mutableListOf<LabeledBarEntry>()
        val underweight2Entries = mutableListOf<LabeledBarEntry>()
        val underweight3Entries = mutableListOf<LabeledBarEntry>()
        val verySevereEntries = mutableListOf<LabeledBarEntry>()
        val chartLabels = mutableListOf<LabeledBarEntry>()

        // Highest BMI in the list, starting from 0, so an empty list or one with no positive BMI
        // leaves it at 0.
        var maxBmi = 0f
        for (i in entries.indices) {
            val entry = entries[i]
            if (entry.bmi > maxBmi) {
                maxBmi = entry.bmi
            }
        }

        // Label bars stand 20 above the tallest record bar. For example, BMIs 22.5 and 31 give
        // label bars of height 51, so the labels rise above every record bar.
        val maxValue = maxBmi + 20f
        val dateFormat = Utils

        for (i in entries.indices) {
            val bmi = entries[i].bmi
            val prevIndex = i - 1
            // A date label is added whenever the formatted date differs from the previous entry's
            if (prevIndex < 0 || SharedHelpers.formatDate("", dateFormat, entries[i].timestamp) !=
                    dateFormat.formatDate(entries[prevIndex].timestamp, StringDecoder.decode(""))
            ) {
                // The first record always gets a label. A later record gets one only when its date
                // text differs from the record before it, so a run of same-day records shares one
                // label at the first record's x.
                val labeledBarEntry = LabeledBarEntry(i.toFloat(), maxValue)
                labeledBarEntry.label = dateFormat.formatDate(entries[i].timestamp, StringDecoder.decode(""))
                chartLabels.add(labeledBarEntry)
            }

            // Uses the same x as the label bar for this record, if it has one.
            val entryVal = LabeledBarEntry((i).toFloat(), bmi)
            // HEALTHY and OVERWEIGHT records share one series; a category with no branch here gets
            // no bar.
            when (entries[i].category) {
                BmiLevelInfo.HEALTHY -> healthyEntries.add(entryVal)
                BmiLevelInfo.OVERWEIGHT -> healthyEntries.add(entryVal)
                BmiLevelInfo.LEFT_EQUAL -> leftEqualEntries.add(entryVal)
                BmiLevelInfo.UNDERWEIGHT1 -> underweight1Entries.add(entryVal)
                BmiLevelInfo.UNDERWEIGHT2 -> underweight2Entries.add(entryVal)
                BmiLevelInfo.UNDERWEIGHT3 -> underweight3Entries.add(entryVal)
                BmiLevelInfo.VERY_SEVERE_THINNESS -> verySevereEntries.add(entryVal)
            }
        }

        // Every category series gets black bars and bold 16f value text, with only the value text
        // color differing; values are not drawn.
        val leftEqualSet = BarDataSet(leftEqualEntries, StringDecoder.decode(""))
        leftEqualSet.color = Color.BLACK
        leftEqualSet.valueTextSize = 16f
        leftEqualSet.typeface = Typeface.DEFAULT_BOLD
        leftEqualSet.valueFormatter = DecimalValueFormatter(false)
        leftEqualSet.valueTextColor = AppContextHolder.getColor(2131099820)
        // Highlighting stays enabled so a bar can be selected, while a highlight alpha of 0 gives
        // the highlight no opacity.
        leftEqualSet.highLightAlpha = 0
        leftEqualSet.isHighlightEnabled = true
        leftEqualSet.setDrawValues(false)

        val healthySet = BarDataSet(healthyEntries, StringDecoder.decode(""))
        healthySet.color = Color.BLACK
        healthySet.valueTextSize = 16f
        healthySet.typeface = Typeface.DEFAULT_BOLD
        healthySet.valueFormatter = DecimalValueFormatter(false)
        healthySet.valueTextColor = AppContextHolder.getColor(2131099819)
        healthySet.highLightAlpha = 0
        healthySet.isHighlightEnabled = true
        healthySet.setDrawValues(false)

        val underweight1Set = BarDataSet(underweight1Entries, StringDecoder.decode(""))
        underweight1Set.color = Color.BLACK
        underweight1Set.valueTextSize = 16f
        underweight1Set.typeface = Typeface.DEFAULT_BOLD
        underweight1Set.valueFormatter = DecimalValueFormatter(false)
        underweight1Set.valueTextColor = AppContextHolder.getColor(2131099815)
        underweight1Set.highLightAlpha = 0
        underweight1Set.isHighlightEnabled = true
        underweight1Set.setDrawValues(false)

        val underweight2Set = BarDataSet(underweight2Entries, StringDecoder.decode(""))
        underweight2Set.color = Color.BLACK
        underweight2Set.valueTextSize = 16f
        underweight2Set.typeface = Typeface.DEFAULT_BOLD
        underweight2Set.valueFormatter = DecimalValueFormatter(false)
        underweight2Set.valueTextColor = AppContextHolder.getColor(2131099817)
        underweight2Set.highLightAlpha = 0
        underweight2Set.isHighlightEnabled = true
        underweight2Set.setDrawValues(false)

        val underweight3Set = BarDataSet(underweight3Entries, StringDecoder.decode(""))
        underweight3Set.color = Color.BLACK
        underweight3Set.valueTextSize = 16f
        underweight3Set.typeface = Typeface.DEFAULT_BOLD
        underweight3Set.valueFormatter = DecimalValueFormatter(false)
        underweight3Set.valueTextColor = AppContextHolder.getColor(2131099818)
        underweight3Set.highLightAlpha = 0
        underweight3Set.isHighlightEnabled = true
        underweight3Set.setDrawValues(false)

        val verySevereSet = BarDataSet(verySevereEntries, StringDecoder.decode(""))
        verySevereSet.color = Color.BLACK
        verySevereSet.valueTextSize = 16f
        verySevereSet.typeface = Typeface.DEFAULT_BOLD
        verySevereSet.valueFormatter = DecimalValueFormatter(false)
        verySevereSet.valueTextColor = AppContextHolder.getColor(2131099816)
        verySevereSet.highLightAlpha = 0
        verySevereSet.isHighlightEnabled = true
        verySevereSet.setDrawValues(false)

        // Label bars use their own bar and text colors and a smaller text size than the category
        // series.
        val labelSet = BarDataSet(chartLabels, StringDecoder.decode(""))
        labelSet.color = ContextCompat.getColor(AppContextHolder.getContext(), 2131099763)
        labelSet.valueTextSize = 10f
        labelSet.valueTextColor = ContextCompat.getColor(AppContextHolder.getContext(), 2131099895)
        labelSet.highLightAlpha = 0
        labelSet.isHighlightEnabled = true
        labelSet.setDrawValues(false)

        // Series are added in a fixed order with the label series last, and empty ones are
        // skipped, so an empty record list yields an empty list.
        val dataSets = mutableListOf<BarDataSet>()
        if (leftEqualEntries.isNotEmpty()) dataSets.add(leftEqualSet)
        if (healthyEntries.isNotEmpty()) dataSets.add(healthySet)
        if (underweight1Entries.isNotEmpty()) dataSets.add(underweight1Set)
        if (underweight2Entries.isNotEmpty()) dataSets.add(underweight2Set)
        if (underweight3Entries.isNotEmpty()) dataSets.add(underweight3Set)
        if (verySevereEntries.isNotEmpty()) dataSets.add(verySevereSet)
        if (chartLabels.isNotEmpty()) dataSets.add(labelSet)
        return dataSets
    }
}

// Bar series built from the BMI records.
@Suppress("UNCHECKED_CAST")
suspend fun ImageTypeSource.buildEntries(records: List<*>): MutableList<BarDataSet> =
    EntryDatasetBuilder(records as List<BodyMetrics>, this).build()

// The date of the BMI record at x = value, or "" where it repeats the previous record's date.
fun ImageTypeSource.formatAxisLabel(value: Float, records: List<Any?>): String {
    // Truncates the axis value, so 3.9 reads record 3 and compares it with record 2.
    val index = value.toInt()
    // An index past the end, a negative index or an element that is not a BodyMetrics gives an
    // empty string.
    val record = records.getOrNull(index) as? BodyMetrics ?: return ""
    val label = Utils.formatDate(record.timestamp, StringDecoder.decode(""))
    // For index 0 there is no previous record, so the first record's date is always returned.
    val previous = records.getOrNull(index - 1) as? BodyMetrics
    if (previous != null && Utils.formatDate(previous.timestamp, StringDecoder.decode("")) == label) {
        return ""
    }
    return label
}
