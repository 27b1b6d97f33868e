// Stand-in for the chart library's bar data set under its generated name (jjj.EE_2), with the
// member names the app's bar builders call; each one reads or writes the BarDataSet setting it
// stands for.
package jjj

import android.graphics.Typeface
import app.chart.data.BarDataSet
import app.chart.data.Entry
import app.chart.formatter.ValueFormatter

open class EE_2(values: List<Entry>, label: String) : BarDataSet(values, label) {
    /** Bar colour. */
    fun jj(color: Int) = setColor(color)

    /** Value text size in dp. */
    fun UU(size: Float) = setValueTextSize(size)

    /** Value text colour. */
    fun zz(color: Int) = setValueTextColor(color)

    var uu: Typeface?
        get() = typeface
        set(value) {
            typeface = value
        }

    var LLL: ValueFormatter?
        get() = valueFormatter
        set(value) {
            valueFormatter = value
        }

    var qq: Int
        get() = drawMode
        set(value) {
            drawMode = value
        }

    var ccc: Boolean
        get() = highlightEnabled
        set(value) {
            highlightEnabled = value
        }

    var yy: Boolean
        get() = drawValues
        set(value) {
            drawValues = value
        }

    /** The entries. */
    val ww: ArrayList<*>
        get() = values
}
