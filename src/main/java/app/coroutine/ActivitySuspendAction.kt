/*
 * Resolves an activity ad result and reports it to the callback, keyed by adId.
 */
package app.coroutine

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.model.EventConfig
import listeners.ActivityCallback

suspend fun runActivitySuspendAction(async: Boolean, repository: Repository, callback: ActivityCallback, adId: String, activity: FragmentActivity, lifecycle: Lifecycle) {
    // The worker path needs both a non-async call and an enabled ACTIVITY config, so an async call
    // always fetches directly.
    if (!async && Repository.isEnabledFor(EventConfig.ACTIVITY)) {
        val ad = repository.worker.runForConfig(adId, EventConfig.ACTIVITY, callback)
        callback.onKeyedResult(adId, ad)
    } else {
        val result = repository.checkAndFetchActivity(activity, adId, callback, lifecycle)
        callback.onKeyedResult(adId, result)
    }
}
