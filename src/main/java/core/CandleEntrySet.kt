package core

import app.bootstrap.IapSetup
import app.chart.ChartData
import app.chart.ChartSeriesBuilder
import app.chart.buildChartData
import app.entity.MeasurementEntity
import dataset.ChartDataSet

/**
 * The candle series of the blood-pressure chart in the report notification.
 */
class CandleEntrySet {

    // One candle per reading, coloured by the reading's category.
    @Suppress("UNCHECKED_CAST")
    fun buildEntries(records: List<*>): ArrayList<ChartData.ChartDataSet> =
        ChartSeriesBuilder(IapSetup.helper, ArrayList(records as List<MeasurementEntity>)).build()

    companion object {
        // Five even placeholder candles shown while there are no readings.
        @JvmStatic
        fun placeholderEntries(): ArrayList<ChartDataSet> = buildChartData()
    }
}
