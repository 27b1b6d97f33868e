package app.chart

import app.chart.data.BarDataSet

/**
 * Keeps the bar series last built for the BMI chart.
 */
class ImageTypeSource {
    var entries: List<BarDataSet> = ArrayList()
}
