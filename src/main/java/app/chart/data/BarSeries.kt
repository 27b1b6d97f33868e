package app.chart.data

import jjj.BarDataSet

/**
 * A bar series as the statistics builder writes it. The builder sets flagIndex, isDrawValues and
 * isVisible where the other bar builders set the highlight alpha (highLightAlpha), the highlight switch
 * and the value switch, in that order; the three names store those settings.
 */
class BarSeries(values: List<Entry>, label: String) : BarDataSet(values, label) {
    var flagIndex: Int
        get() = highLightAlpha
        set(value) {
            highLightAlpha = value
        }

    var isDrawValues: Boolean
        @JvmName("isHighlightSwitch")
        get() = highlightEnabled
        @JvmName("setHighlightSwitch")
        set(value) {
            highlightEnabled = value
        }

    var isVisible: Boolean
        get() = drawValues
        set(value) {
            drawValues = value
        }
}
