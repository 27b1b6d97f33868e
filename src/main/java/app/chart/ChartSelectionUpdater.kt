/*
 * Sets the highlight flag on every ChartEntry in chartState's series whose value equals the y of
 * the point given at construction and clears it on the rest, then returns those series, or null
 * when no point was given.
 */
package app.chart

import app.chart.data.Entry as DataPoint
import dataset.ChartDataSet as DataSeries
import app.chart.render2.ChartEntry

class ChartSelectionUpdater(
    private val e: DataPoint?,
    private val chartState: ItemBucket
) {
    fun update(): List<DataSeries>? {
        e?.let {
            val value = it.y
            for (set in chartState.bucketItems as Iterable<DataSeries>) {
                for (entry in set.entries) {
                    if (entry is ChartEntry) {
                        // Exact float comparison, so every entry with that value is highlighted,
                        // in any series; entries of other types keep their flag.
                        entry.highlighted = entry.value == value
                    }
                }
            }
            val bucketItems = chartState.bucketItems
            if (bucketItems != null) {
                return bucketItems
            }
        }
        return null
    }
}
