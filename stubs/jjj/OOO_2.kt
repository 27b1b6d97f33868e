// Stand-in for the chart library's entry under its generated name (jjj.OOO_2).
package jjj

import app.chart.data.Entry

class OOO_2(x: Float, y: Float) : Entry(x, y) {
    /** The entry's x. */
    fun eee(): Float = x
}
