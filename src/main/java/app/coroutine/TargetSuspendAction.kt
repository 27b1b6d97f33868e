/*
 * Resolves a result for a BindingActivity and reports it to the callback, keyed by adId.
 */
package app.coroutine

import androidx.lifecycle.Lifecycle
import app.ad.model.EventConfig
import listeners.ResultCallback
import app.ui2.BindingActivity

suspend fun runTargetSuspendAction(repository: Repository, callback: ResultCallback, adId: String, activity: BindingActivity<*, *>, lifecycle: Lifecycle) {
    // TARGET config disabled: fetch through the repository directly. Enabled: delegate to the
    // repository worker.
    if (!Repository.isEnabledFor(EventConfig.TARGET)) {
        val result = repository.checkAndFetchResult(activity, adId, callback, lifecycle)
        callback.onKeyedResult(adId, result)
    } else {
        val result = repository.worker.runForConfig(adId, EventConfig.TARGET, callback)
        callback.onKeyedResult(adId, result)
    }
}
