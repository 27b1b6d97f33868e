package app.chart

import jjj.EE_2

/**
 * Keeps the bar series last built for a chart, so a later selection can mark entries in them.
 */
open class TranscoderRegistry {
    var items: List<EE_2> = ArrayList()

    /** The same series, as the highlight action reads them. */
    val labels: List<EE_2>
        get() = items
}
