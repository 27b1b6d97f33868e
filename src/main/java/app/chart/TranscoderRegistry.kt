package app.chart

import app.chart.data.BarDataSet

/**
 * Keeps the bar series last built for a chart, so a later selection can mark entries in them.
 */
class TranscoderRegistry {
    var items: MutableList<BarDataSet> = ArrayList()
}
