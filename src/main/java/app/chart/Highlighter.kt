package app.chart

/** Finds the highlight under a touch at (x, y) on a chart, or null where there is none. */
interface Highlighter {
    fun getHighlightAt(x: Float, y: Float): Event?
}
