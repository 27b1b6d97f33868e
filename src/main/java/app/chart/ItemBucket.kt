package app.chart

import dataset.ChartDataSet

/**
 * Keeps the candle series last built for a chart (bucketItems) and the records they came from
 * (items).
 */
class ItemBucket {
    var items: ArrayList<Any?> = ArrayList()
    var bucketItems: List<ChartDataSet>? = null
}
