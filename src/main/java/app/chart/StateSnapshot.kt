package app.chart

import app.chart.data.LineDataSet
import app.entity.Measurement

/**
 * The line series of the reading chart, kept in a ChartHolder2: history holds the series built so
 * far.
 */
class StateSnapshot {
    val holder = ChartHolder2()

    val history: ArrayList<LineDataSet>
        get() = holder.history

    // Series built from the readings.
    suspend fun buildEntries(records: List<Measurement>): ArrayList<LineDataSet> =
        BuildChartEntriesAction(ArrayList(records), this)()

    // A flat placeholder series shown while there are no readings.
    suspend fun placeholderEntries(): MutableList<LineDataSet> = DefaultSeriesBuilder(holder).build()
}
