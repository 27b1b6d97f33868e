/*
 * Turns a list of measurements into three line data sets for a day-indexed chart, and records
 * lookup state on the ChartHolder2 it is given. A day list runs from one month before the first
 * measurement's day to one month after the last one's. indexMap maps each local midnight to its
 * list index, and sequence keeps the indices of first-of-month days. Measurements become points
 * placed by day index plus fraction of day, chart.ratio ends as their largest y value, and year
 * labels sit above that maximum at each month start. The three sets are stored in chart.history,
 * which is also returned.
 */
package app.chart

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.binding2.AppContextHolder
import app.binding2.normalizeFloat
import app.binding2.BloodPressureClassifier
import app.chart.render2.LabeledEntry
import app.entity.Measurement
import app.strings.StringDecoder
import app.util.getFromEnd
import app.chart.data.Entry
import app.chart.data.LineDataSet
import java.util.Calendar
import java.util.Date

fun buildChartData(chart: ChartHolder2, data: List<Measurement>): ArrayList<LineDataSet> {

    // All four pieces of chart state are reset before the empty check, so an empty input still
    // leaves the holder cleared. That case returns a fresh empty list rather than chart.history.
    chart.ratio = 0f
    chart.indexMap.clear()
    chart.sequence.clear()
    chart.history.clear()

    if (data.isEmpty()) {
        return arrayListOf()
    }

    // The range comes from data[0] and data.getFromEnd(1), so the span fits the readings only when
    // the list is ordered by startTime. For example, a first reading on the 15th of one month and
    // a last on the 2nd of the next give days from the 15th of the month before through the 2nd of
    // the month after.
    val startDate = Date(data[0].startTime)
    val endDate = Date(data.getFromEnd(1).startTime)
    val dateList = mutableListOf<Date>()

    val calendarStart = Calendar.getInstance().apply {
        time = startDate
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        add(Calendar.MONTH, -1)
    }

    val calendarEnd = Calendar.getInstance().apply {
        time = endDate
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
        add(Calendar.MONTH, 1)
    }

    // Stepping by DAY_OF_YEAR from a midnight keeps every key at local midnight, which is what the
    // dayStart lookup below computes, so the two keys agree.
    while (calendarStart.time.before(calendarEnd.time)) {
        val date = calendarStart.time
        dateList.add(date)
        chart.indexMap[calendarStart.timeInMillis] = dateList.size - 1
        if (calendarStart.get(Calendar.DAY_OF_MONTH) == 1) {
            chart.sequence.add(dateList.size - 1)
        }
        calendarStart.add(Calendar.DAY_OF_YEAR, 1)
    }
    chart.entries = dateList

    // One y=0 point per day, drawn with zero width and no circles, gives the chart a point at
    // every day index, including the padding months that have no readings.
    val invisibleEntries = ArrayList<Entry>()


    chart.entries.indices.forEach { index ->
        invisibleEntries.add(
            Entry(
                index.toFloat(),
                0f
            )
        )
    }

    val invisibleSet = LineDataSet(invisibleEntries, StringDecoder.decode("")).apply {
        setDrawValues(false)
        color = ContextCompat.getColor(AppContextHolder.getContext(), R.color.c07c25c)
        setDrawCircleHole(false)
        setDrawCircles(false)
        lineWidth = 0f
        setDrawHighlightIndicators(false)
    }


    val entries = ArrayList<Entry>()
    data.forEach { point ->
        val dayStart = Calendar.getInstance().apply {
            time = Date(point.startTime)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Readings whose day has no key in indexMap are dropped.
        val timeIndex = chart.indexMap[dayStart.timeInMillis] ?: return@forEach
        val ratioValue = normalizeFloat(
            BloodPressureClassifier.convertForDisplay(point.code, point.ratio)
        )
        // Because ratio starts at 0f, it never falls below zero even if every converted value is
        // negative.
        chart.ratio = maxOf(chart.ratio, ratioValue)
        // fraction of the day elapsed at the measurement time
        val dayProgress = (point.startTime - dayStart.timeInMillis) * 1.0f / 86400000L * 1.0f
        // For example, a reading at 18:00 on the day at index 40 has a day fraction of 0.75 and
        // lands at x = 40.75.
        entries.add(
            Entry(
                timeIndex + dayProgress,
                ratioValue,
            )
        )
    }
    val dataSet = LineDataSet(entries, StringDecoder.decode("")).apply {
        setDrawValues(false)
        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        cubicIntensity = 0.2f
        lineWidth = 2f
        circleRadius = 4f
        color = ContextCompat.getColor(AppContextHolder.getContext(), R.color.n002930)
        fillDrawable = ContextCompat.getDrawable(AppContextHolder.getContext(), 2131231375)
        setDrawCircleHole(true)
        circleHoleColor = Color.WHITE
        setCircleColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.key))
        setDrawCircles(true)
        setDrawHighlightIndicators(false)
    }


    // Each first-of-month index gets one entry placed 20 units above the highest reading, labelled
    // with the year of that day's date.
    val yearAxisEntries = ArrayList<LabeledEntry>()
    chart.sequence.forEach { index ->
        val calendar = Calendar.getInstance()
        calendar.time = chart.entries[index]
        yearAxisEntries.add(
            LabeledEntry(
                index,
                chart.ratio + 20,
            ).apply {
                setDrawIcon(false)
                label = "${calendar.get(Calendar.YEAR)}"
            }
        )
    }

    val yearAxisSet = LineDataSet(yearAxisEntries, StringDecoder.decode("")).apply {
        // This is the only one of the three sets that draws values, so its year labels are the
        // text shown.
        setDrawValues(true)
        color = ContextCompat.getColor(AppContextHolder.getContext(), R.color.c07c25c)
        valueTypeface = Typeface.DEFAULT_BOLD
        valueTextColor = ContextCompat.getColor(AppContextHolder.getContext(), R.color.text_primary)
        valueTextSize = 11f
        setDrawCircleHole(false)
        setDrawCircles(false)
        lineWidth = 0f
        setDrawHighlightIndicators(false)
    }

    // History is filled in the order invisible, year labels, readings. The same list object is
    // returned, so later changes to chart.history show in the caller's list.
    chart.history.apply {
        add(invisibleSet)
        add(yearAxisSet)
        add(dataSet)
    }
    return chart.history
}
