package app.chart

import jjj.BarDataSet

/**
 * Keeps the bar series last built for the BMI chart; the chart's label formatter is one.
 */
open class ImageTypeSource : TranscoderRegistry() {
    /** The bar series last built, as the placeholder builder stores them. */
    var entries: List<BarDataSet>
        get() = items
        set(value) {
            items = value
        }
}
