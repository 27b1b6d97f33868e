// Stand-in for the chart library's LineDataSet. The app's line builder sets its mode, line, circles
// and fill through the members of app.chart.data.LineDataSet it extends.
package jjj

import app.chart.data.Entry

class LineDataSet(values: List<Entry>, label: String) : app.chart.data.LineDataSet(values, label)
