/*
 * Builds the same bar and date-marker data sets as ChartSeriesBuilder, but takes bar colours from
 * StatusPresenter and uses text_primary for the marker text. build() walks dataItems once, using
 * each index as x, sorts the entries into six lists by category code, and adds a marker where the
 * formatted date changes from the previous item. A local themedSet function applies the shared bar
 * styling. It is called only for non-empty lists, so only the sets that will be returned get
 * built. The result lists the bar sets in series order with the markers last.
 */
package app.chart

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.binding2.StatusPresenter
import app.binding2.formatDate
import app.chart.render2.ChartEntry
import app.chart.render2.decimalValueFormatter as DecimalValueFormatter
import app.chart.render2.LabelMarker
import app.db.migrations.HealthDataStore
import app.entity.MeasurementEntity
import app.model2.SeriesType
import app.extras.Extras

/**
 * dataItems is taken as a read-only List; its order sets the x positions.
 */
class ThemedSeriesBuilder(
    private val owner: ItemBucket,
    private val dataItems: List<MeasurementEntity>
) {

    /**
     * An empty dataItems gives an empty result.
     */
    fun build(): ArrayList<ChartData.ChartDataSet> {
        // Width shrinks as more items are shown, counting at most six items
        val size = dataItems.size.coerceAtMost(6)
        // These are the same widths as in ChartSeriesBuilder: 0.45 for one item, falling to 0.20
        // for six or more.
        val barWidth = 0.45f - (size - 1) * 0.05f

        val bars = ArrayList<ChartEntry>()
        val secondBars = ArrayList<ChartEntry>()
        val thirdBars = ArrayList<ChartEntry>()
        val fourthBars = ArrayList<ChartEntry>()
        val fifthBars = ArrayList<ChartEntry>()
        val sixthBars = ArrayList<ChartEntry>()
        val markers = ArrayList<LabelMarker>()

        // The date labels sit above the highest systolic value shown, as the BMI bars' labels do
        val timeout = (dataItems.maxOfOrNull { it.systolic } ?: 0).toFloat()
        // With a highest systolic of 120, every marker value is 170.
        val spacing = timeout + 50f

        dataItems.forEachIndexed { index, item ->
            // A label marker is added wherever the formatted date differs from the previous item
            if (index - 1 < 0 ||
                item.date.formatDate(Extras.StringDecoder.decode("")) !=
                dataItems[index - 1].date.formatDate(Extras.StringDecoder.decode(""))
            ) {
                // All four values share one height, and x is the index shared with this item's bar
                // entry.
                val labelMarker = LabelMarker(index, spacing, spacing, spacing, spacing)
                labelMarker.text = item.date.formatDate(Extras.StringDecoder.decode(""))
                markers.add(labelMarker)
            }

            val entry = ChartEntry(index.toFloat(), item.systolic.toFloat(), item.diastolic.toFloat(), item.systolic.toFloat(), item.diastolic.toFloat())
            // Unknown category codes add no entry, while a marker for that index may already
            // exist.
            when (item.category) {
                SeriesType.FIRST.code -> bars.add(entry)
                SeriesType.SECOND.code -> secondBars.add(entry)
                SeriesType.THIRD.code -> thirdBars.add(entry)
                SeriesType.FOURTH.code -> fourthBars.add(entry)
                SeriesType.FIFTH.code -> fifthBars.add(entry)
                SeriesType.SIXTH.code -> sixthBars.add(entry)
            }
        }

        // Declared inside build() so it captures barWidth; each call creates a new set, with the
        // given colour used as the bar, value and highlight colour.
        fun themedSet(entries: ArrayList<ChartEntry>, color: Int) =
            ChartData.ChartDataSet(entries, Extras.StringDecoder.decode("")).apply {
                setBarWidth(barWidth)
                this.color = color
                fillStyle = Paint.Style.FILL
                valueColor = color
                valueStyle = Paint.Style.FILL
                highlightColor = color
                setValueTextColor(Color.BLACK)
                setValueTextSize(16f)
                typeface = Typeface.DEFAULT_BOLD
                valueFormatter = DecimalValueFormatter(longData = true)
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        val textMutedColor = ContextCompat.getColor(AppContextHolder.context, R.color.text_muted)

        val markerChartDataSet = ChartData.ChartDataSet(markers, Extras.StringDecoder.decode(""))
            .apply {
                setBarWidth(barWidth)
                color = textMutedColor
                fillStyle = Paint.Style.FILL
                valueColor = textMutedColor
                valueStyle = Paint.Style.FILL
                highlightColor = textMutedColor
                // Marker text uses text_primary here, where ChartSeriesBuilder uses black.
                setValueTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.text_primary))
                setValueTextSize(10f)
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        // themedSet runs only inside these checks, so empty lists never produce a set; the order
        // is first through sixth, then markers.
        val dataSets = ArrayList<ChartData.ChartDataSet>()
        if (bars.isNotEmpty()) dataSets.add(themedSet(bars, StatusPresenter.colorFor(SeriesType.FIRST)))
        if (secondBars.isNotEmpty()) dataSets.add(themedSet(secondBars, StatusPresenter.colorFor(SeriesType.SECOND)))
        if (thirdBars.isNotEmpty()) dataSets.add(themedSet(thirdBars, StatusPresenter.colorFor(SeriesType.THIRD)))
        if (fourthBars.isNotEmpty()) dataSets.add(themedSet(fourthBars, StatusPresenter.colorFor(SeriesType.FOURTH)))
        if (fifthBars.isNotEmpty()) dataSets.add(themedSet(fifthBars, StatusPresenter.colorFor(SeriesType.FIFTH)))
        if (sixthBars.isNotEmpty()) dataSets.add(themedSet(sixthBars, StatusPresenter.colorFor(SeriesType.SIXTH)))
        if (markers.isNotEmpty()) dataSets.add(markerChartDataSet)

        return dataSets
    }
}
