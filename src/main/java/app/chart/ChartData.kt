package app.chart

import app.chart.data.Entry

/**
 * The chart data classes under the names the series builders use (ChartData.ChartDataSet).
 */
class ChartData private constructor() {
    /** A candle series: see dataset.ChartDataSet. */
    class ChartDataSet(values: List<Entry>, label: String) : dataset.ChartDataSet(values, label)
}
