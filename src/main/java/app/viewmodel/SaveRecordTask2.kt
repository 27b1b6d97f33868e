/*
 * Upserts the current dataLiveData value through the record manager on the IO dispatcher, then
 * calls postResult(null); when there is no value, neither step runs.
 */
package app.viewmodel

import app.bootstrap.IapSetup
import app.bp.stats.upsertRecordTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResultViewModel.SaveRecordTask2() {
        dataLiveData.value?.let {
            val recordManager = IapSetup.getNetworkComponent().recordManager
            withContext(Dispatchers.IO) {
                upsertRecordTask(recordManager, it)
            }
            postResult(null)
        }
    }
