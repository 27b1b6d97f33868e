package app.coroutine

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.model.EventConfig
import app.requests.ActivityRequest

suspend fun runActivitySuspendAction(async: Boolean, repository: Repository, callback: ActivityRequest, adId: String, activity: FragmentActivity, lifecycle: Lifecycle) {
    if (!async && repository.isEnabledFor(EventConfig.ACTIVITY)) {
        val ad = repository.worker.runForConfig(adId, EventConfig.ACTIVITY, callback)
        callback.onKeyedResult(adId, ad)
    } else {
        val result = repository.fetchResultWithActivity(activity, adId, callback, lifecycle)
        callback.onKeyedResult(adId, result)
    }
}
