/*
 * Turns a list of measurements into chart data sets: one bar series for each series type, plus one
 * series of date label markers. build() walks the items once in list order and uses each item's
 * list index as its x position. It files each bar entry into one of six lists by its category
 * code, and records a marker wherever the formatted date changes. Each non-empty list then becomes
 * a styled data set coloured through ColorMapper for its series type. The returned list holds the
 * bar sets in series order with the marker set last, and build() keeps everything in locals, so
 * calling it again rebuilds from dataItems.
 */
package app.chart

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.binding2.ColorMapper
import app.binding2.formatDate
import app.bootstrap.IapSetup
import app.chart.render2.ChartEntry
import app.chart.render2.decimalValueFormatter as DecimalValueFormatter
import app.chart.render2.LabelMarker
import app.db.migrations.HealthDataStore
import app.entity.MeasurementEntity
import app.model2.SeriesType
import app.extras.Extras

/**
 * dataItems is read in its stored order, so the caller decides the order along the x axis; each
 * item's index becomes its x value.
 */
class ChartSeriesBuilder(
    private val context: IapSetup,
    private val dataItems: ArrayList<MeasurementEntity>
) {

    /**
     * Returns between zero and seven data sets; an empty dataItems yields an empty list, because
     * every entry list and the marker list stay empty.
     */
    fun build(): ArrayList<ChartData.ChartDataSet> {
        // Width shrinks as more items are shown, counting at most six items
        val size = dataItems.size.coerceAtMost(6)
        // For 1 item the width is 0.45, for 3 items it is 0.35, and from 6 items on it stays at
        // 0.20; an empty list gives 0.50, but then no data set is returned to use it.
        val barWidth = 0.45f - (size - 1) * 0.05f

        // One entry list per series type; the when below sends each item to exactly one of them or
        // to none.
        val bars = ArrayList<ChartEntry>()
        val secondBars = ArrayList<ChartEntry>()
        val thirdBars = ArrayList<ChartEntry>()
        val fourthBars = ArrayList<ChartEntry>()
        val fifthBars = ArrayList<ChartEntry>()
        val sixthBars = ArrayList<ChartEntry>()

        // Markers get their own data set, which is appended after all bar sets.
        val markers = ArrayList<LabelMarker>()

        // The date labels sit above the highest systolic value shown, as the BMI bars' labels do
        val timeout = (dataItems.maxOfOrNull { it.systolic } ?: 0).toFloat()
        // This one height is used for all four marker values, so every label sits on one line;
        // with a highest systolic of 140 the labels sit at 190.
        val div = timeout + 50f

        // x positions are list indices, so two items on the same date still get separate,
        // consecutive x values.
        dataItems.forEachIndexed { index, item ->
            // A label marker is added wherever the formatted date differs from the previous item
            if (index - 1 < 0 ||
                item.date.formatDate(Extras.StringDecoder.decode("")) !=
                dataItems[index - 1].date.formatDate(Extras.StringDecoder.decode(""))) {
                // The marker's x is the item index, matching the bar entry built for the same item
                // below.
                val labelMarker = LabelMarker(
                    index,
                    div,
                    div,
                    div,
                    div
                )
                // The text comes from the same format call used in the comparison, so the label is
                // the very string that showed the date had changed.
                labelMarker.text = item.date.formatDate(Extras.StringDecoder.decode(""))
                markers.add(labelMarker)
            }

            // Placed at x = index, with systolic and diastolic each passed twice in the order
            // systolic, diastolic, systolic, diastolic.
            val barEntry = ChartEntry(
                index.toFloat(),
                item.systolic.toFloat(),
                item.diastolic.toFloat(),
                item.systolic.toFloat(),
                item.diastolic.toFloat()
            )

            // An item whose category matches none of the six codes gets no bar, though a marker
            // may already have been added for its index, so a label can stand over an empty slot.
            when (item.category) {
                SeriesType.FIRST.code -> bars.add(barEntry)
                SeriesType.SECOND.code -> secondBars.add(barEntry)
                SeriesType.THIRD.code -> thirdBars.add(barEntry)
                SeriesType.FOURTH.code -> fourthBars.add(barEntry)
                SeriesType.FIFTH.code -> fifthBars.add(barEntry)
                SeriesType.SIXTH.code -> sixthBars.add(barEntry)
            }
        }

        // All six bar sets share this styling and differ only in their entries and their
        // ColorMapper colour, so a style change must be repeated in each of the six blocks.
        val barChartDataSet =
            ChartData.ChartDataSet(bars, Extras.StringDecoder.decode("")).apply {
                this.setBarWidth(barWidth)
                val color1 = ColorMapper.toColor(SeriesType.FIRST)
                color = color1
                fillStyle = Paint.Style.FILL
                valueColor = color1
                valueStyle = Paint.Style.FILL
                highlightColor = color1
                setValueTextColor(Color.BLACK)
                setValueTextSize(16f)
                typeface = Typeface.DEFAULT_BOLD
                valueFormatter = DecimalValueFormatter(longData = true)
                // Values are not drawn and highlighting is disabled on every set built here.
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        val tempBarChartDataSet =
            ChartData.ChartDataSet(secondBars, Extras.StringDecoder.decode("")).apply {
                this.setBarWidth(barWidth)
                val color1 = ColorMapper.toColor(SeriesType.SECOND)
                color = color1
                fillStyle = Paint.Style.FILL
                valueColor = color1
                valueStyle = Paint.Style.FILL
                highlightColor = color1
                setValueTextColor(Color.BLACK)
                setValueTextSize(16f)
                typeface = Typeface.DEFAULT_BOLD
                valueFormatter = DecimalValueFormatter(longData = true)
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        val activityChartDataSet =
            ChartData.ChartDataSet(thirdBars, Extras.StringDecoder.decode("")).apply {
                this.setBarWidth(barWidth)
                val color1 = ColorMapper.toColor(SeriesType.THIRD)
                color = color1
                fillStyle = Paint.Style.FILL
                valueColor = color1
                valueStyle = Paint.Style.FILL
                highlightColor = color1
                setValueTextColor(Color.BLACK)
                setValueTextSize(16f)
                typeface = Typeface.DEFAULT_BOLD
                valueFormatter = DecimalValueFormatter(longData = true)
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        val fitnessChartDataSet =
            ChartData.ChartDataSet(fourthBars, Extras.StringDecoder.decode("")).apply {
                this.setBarWidth(barWidth)
                val color1 = ColorMapper.toColor(SeriesType.FOURTH)
                color = color1
                fillStyle = Paint.Style.FILL
                valueColor = color1
                valueStyle = Paint.Style.FILL
                highlightColor = color1
                setValueTextColor(Color.BLACK)
                setValueTextSize(16f)
                typeface = Typeface.DEFAULT_BOLD
                valueFormatter = DecimalValueFormatter(longData = true)
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        val weatherChartDataSet =
            ChartData.ChartDataSet(fifthBars, Extras.StringDecoder.decode("")).apply {
                this.setBarWidth(barWidth)
                val color1 = ColorMapper.toColor(SeriesType.FIFTH)
                color = color1
                fillStyle = Paint.Style.FILL
                valueColor = color1
                valueStyle = Paint.Style.FILL
                highlightColor = color1
                setValueTextColor(Color.BLACK)
                setValueTextSize(16f)
                typeface = Typeface.DEFAULT_BOLD
                valueFormatter = DecimalValueFormatter(longData = true)
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        val locationChartDataSet =
            ChartData.ChartDataSet(sixthBars, Extras.StringDecoder.decode("")).apply {
                this.setBarWidth(barWidth)
                val color1 = ColorMapper.toColor(SeriesType.SIXTH)
                color = color1
                fillStyle = Paint.Style.FILL
                valueColor = color1
                valueStyle = Paint.Style.FILL
                highlightColor = color1
                setValueTextColor(Color.BLACK)
                setValueTextSize(16f)
                typeface = Typeface.DEFAULT_BOLD
                valueFormatter = DecimalValueFormatter(longData = true)
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        // The marker colour comes from app resources through the application-wide context held by
        // AppContextHolder, not through the context field.
        val markerColor = ContextCompat.getColor(
            AppContextHolder.context,
            R.color.text_muted
        )

        // The marker set reuses the bar width but uses a value text size of 10 against 16 for the
        // bars, and it sets no typeface or value formatter.
        val markerChartDataSet =
            ChartData.ChartDataSet(markers, Extras.StringDecoder.decode("")).apply {
                this.setBarWidth(barWidth)
                color = markerColor
                fillStyle = Paint.Style.FILL
                valueColor = markerColor
                valueStyle = Paint.Style.FILL
                highlightColor = markerColor
                setValueTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.black
                    )
                )
                setValueTextSize(10f)
                drawValues = false
                isHighlightEnabled = false
                isEnabled = true
                isDrawIcons = false
            }

        // Only non-empty lists become data sets, in the fixed order first through sixth; the
        // styled sets built above for empty lists are discarded.
        val dataSets = ArrayList<ChartData.ChartDataSet>()

        if (bars.isNotEmpty()) dataSets.add(barChartDataSet)
        if (secondBars.isNotEmpty()) dataSets.add(tempBarChartDataSet)
        if (thirdBars.isNotEmpty()) dataSets.add(activityChartDataSet)
        if (fourthBars.isNotEmpty()) dataSets.add(fitnessChartDataSet)
        if (fifthBars.isNotEmpty()) dataSets.add(weatherChartDataSet)
        if (sixthBars.isNotEmpty()) dataSets.add(locationChartDataSet)
        // The marker set is added last, so it follows every bar series present.
        if (markers.isNotEmpty()) dataSets.add(markerChartDataSet)

        return dataSets
    }
}
