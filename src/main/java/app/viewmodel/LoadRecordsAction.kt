/*
 * Loads records for a GlucoseChartViewModel by running LoadRecordsWorker on the IO dispatcher and
 * writing the result to recordsData back on the calling context; invoke simply delegates to run.
 */
package app.viewmodel

import app.chart.data.Entry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.LoadRecordsWorker

internal class LoadRecordsAction(
    private val owner: GlucoseChartViewModel,
    private val entry: Entry?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repository = owner.repository
        val result =  withContext(Dispatchers.IO){
            LoadRecordsWorker(entry, repository).run()
        }

        // A null result leaves the earlier records in place.
        if(result != null)
             owner.recordsData.value = result
    }
}
