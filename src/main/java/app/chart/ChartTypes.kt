package app.chart

/** A highlighted value (the chart code's name for [app.chart.highlight.Event]). */
typealias Event = app.chart.highlight.Event

/** One series of a chart with its entries (the chart code's name for [app.chart.data.ChartDataSet]). */
typealias DataSet = app.chart.data.ChartDataSet
