/*
 * Saves the Session held in dataLiveData: returns quietly when it is null, stamps elapsed with the
 * current time, inserts it on the IO dispatcher, and only after that insert finishes posts true to
 * loadingLiveData.
 */
package app.viewmodel

import app.bootstrap.IapSetup
import app.entity.Session
import app.bp.stats.insertDefaultRecordTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResultViewModel.saveReadingLambda() {
    val item = dataLiveData.value as Session? ?:
    return
    item.elapsed =
        System.currentTimeMillis()

    val repository = IapSetup.getNetworkComponent().readingRepository

    withContext(
        Dispatchers.IO) {
        insertDefaultRecordTask(repository, item)
    }

    loadingLiveData.postValue(true)
}
