/*
 * Runs the repository's check-and-show step for an ad and passes its result back to the same
 * callback, keyed by adId.
 */
package app.coroutine

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.handlers.StartAdCallback

suspend fun runFragmentSuspendAction(callback: StartAdCallback, repository: Repository, activity: FragmentActivity, adId: String, lifecycle: Lifecycle) {
    val result = repository.checkAndShow(activity, adId, callback, lifecycle)
    callback.onKeyedResult(adId, result)
}
