package app.chart.data

/** A series among a chart's data sets (the chart code's name for [ChartDataSet]). */
typealias Bag = ChartDataSet

/** Pie data with its one slice set (the pie highlighter's name for PieData). */
typealias Holder = com.github.mikephil.charting.data.PieData
