/*
 * Resolves an ad result for an ActionRequest through one of two repository paths and hands it back
 * to the same request, keyed by adId.
 */
package app.coroutine

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.model.EventConfig
import listeners.ActionRequest

suspend fun runActionSuspendAction(repository: Repository, string: ActionRequest, adId: String, activity: FragmentActivity, lifecycle: Lifecycle) {
    if (!Repository.isEnabledFor(EventConfig.ACTION)) {
        // ACTION config disabled: fetch directly through the repository, passing true as the
        // fourth argument.
        val result = repository.checkAndFetchSource(activity, adId, string, true, lifecycle)
        string.onKeyedResult(adId, result)
    } else {
        // ACTION config enabled: delegate to the repository worker instead.
        val result = repository.worker.runForConfig(adId, EventConfig.ACTION, string)
        string.onKeyedResult(adId, result)
    }
}
