package app.chart

import jjj.BarDataSet

/**
 * Keeps the bar series last built for a chart, so a later selection can mark entries in them.
 */
open class TranscoderRegistry {
    var items: List<BarDataSet> = ArrayList()

    /** The same series, as the highlight action reads them. */
    val labels: List<BarDataSet>
        get() = items
}
