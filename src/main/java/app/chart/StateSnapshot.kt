package app.chart

import app.entity.Measurement
import jjj.LineDataSet

/**
 * The line series of the reading chart: history holds the series built from the readings.
 */
class StateSnapshot {
    val history = ArrayList<LineDataSet>()

    // Series built from the readings.
    @Suppress("UNCHECKED_CAST")
    suspend fun buildEntries(records: List<*>): ArrayList<LineDataSet> =
        BuildChartEntriesAction(ArrayList(records as List<Measurement>), this)()

    // A flat placeholder series shown while there are no readings.
    suspend fun placeholderEntries(): MutableList<app.chart.data.LineDataSet> = DefaultSeriesBuilder(ChartHolder2()).build()
}
