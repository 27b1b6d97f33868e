package app.viewmodel

import app.bootstrap.IapSetup
import app.bp.stats.insertDefaultRecordTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailsViewModel.saveReadingLambda() {
    val item = dataLiveData.value ?:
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
