package app.chart.data

import jjj.BarDataSet

/**
 * A bar series as the statistics builder writes it.
 */
class BarSeries(values: List<Entry>, label: String) : BarDataSet(values, label)
