package app.chart

import app.chart.data.LineDataSet
import app.entity.Measurement
import jjj.zz_2

/**
 * The line series of the reading chart: history holds the series built from the readings.
 */
class StateSnapshot {
    val history = ArrayList<zz_2>()

    // Series built from the readings.
    @Suppress("UNCHECKED_CAST")
    suspend fun buildEntries(records: List<*>): ArrayList<zz_2> =
        BuildChartEntriesAction(ArrayList(records as List<Measurement>), this)()

    // A flat placeholder series shown while there are no readings.
    suspend fun placeholderEntries(): MutableList<LineDataSet> = DefaultSeriesBuilder(ChartHolder2()).build()
}
