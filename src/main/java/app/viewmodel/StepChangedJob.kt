package app.viewmodel

import app.bootstrap.IapSetup
import app.bp.stats.upsertRecordTask
import app.entity.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the drink on the water screen, then raises the loading step that leads to the result
 * page.
 */
class StepChangedJob(private val owner: ResultViewModel) {

    suspend fun run() {
        val session = owner.dataLiveData.value as Session? ?: return
        val recordManager = IapSetup.getNetworkComponent().recordManager
        withContext(Dispatchers.IO) {
            upsertRecordTask(recordManager, session)
        }
        owner.loadingLiveData.value = true
    }
}
