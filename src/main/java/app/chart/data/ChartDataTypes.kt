package app.chart.data

/** A series among a chart's data sets (the chart code's name for [ChartDataSet]). */
typealias Bag = ChartDataSet
