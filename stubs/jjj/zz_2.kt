// Stand-in for the chart library's line data set under its generated name (jjj.zz_2), with the
// member names the app's line builder calls; each one reads or writes the LineDataSet setting it
// stands for.
package jjj

import android.graphics.drawable.Drawable
import app.chart.data.Entry
import app.chart.data.LineDataSet

class zz_2(values: List<Entry>, label: String) : LineDataSet(values, label) {
    /** Line width. */
    fun uuu(width: Float) {
        lineWidth = width
    }

    /** Circle radius. */
    fun II(radius: Float) {
        circleRadius = radius
    }

    /** Line colour. */
    fun zz(color: Int) = setColor(color)

    /** Circle colour. */
    fun ss(color: Int) = setCircleColor(color)

    /** Drawing mode (4: horizontal bezier). */
    var K: Int
        get() = mode
        set(value) {
            mode = value
        }

    var R: Float
        get() = cubicIntensity
        set(value) {
            cubicIntensity = value
        }

    var WWW: Drawable?
        get() = fillDrawable
        set(value) {
            fillDrawable = value
        }

    /** Colour of the circle hole. */
    var Q: Int
        get() = circleHoleColor
        set(value) {
            circleHoleColor = value
        }

    /** Whether circles are drawn. */
    var uuu: Boolean
        get() = drawCircles
        set(value) {
            drawCircles = value
        }

    /** Whether values are drawn. */
    var S: Boolean
        get() = drawValues
        set(value) {
            drawValues = value
        }

    /** Whether circle holes are drawn. */
    var aaa: Boolean
        get() = drawCircleHole
        set(value) {
            drawCircleHole = value
        }

    /** Whether the area below the line is filled. */
    var L: Boolean
        get() = drawFilled
        set(value) {
            drawFilled = value
        }

    var ccc: Boolean
        get() = highlightEnabled
        set(value) {
            highlightEnabled = value
        }
}
