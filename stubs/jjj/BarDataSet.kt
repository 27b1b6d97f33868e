// Stand-in for the chart library's BarDataSet. The app's bar builders set its colour, value text,
// formatter, highlight alpha and switches through the members of app.chart.data.BarDataSet it
// extends.
package jjj

import app.chart.data.Entry

open class BarDataSet(values: List<Entry>, label: String) : app.chart.data.BarDataSet(values, label)
