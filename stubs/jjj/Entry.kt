// Stand-in for the chart library's Entry.
package jjj

class Entry(x: Float, y: Float) : app.chart.data.Entry(x, y)
