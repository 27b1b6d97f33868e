package app.coroutine

import androidx.lifecycle.Lifecycle
import app.ad.model.EventConfig
import app.requests.TargetRequest
import app.ui2.BindingActivity

suspend fun runTargetSuspendAction(repository: Repository, callback: TargetRequest, adId: String, activity: BindingActivity<*, *>, lifecycle: Lifecycle) {
    if (!repository.isEnabledFor(EventConfig.TARGET)) {
        val result = repository.fetchResultWithTarget(activity, adId, callback, lifecycle)
        callback.onKeyedResult(adId, result)
    } else {
        val result = repository.worker.runForConfig(adId, EventConfig.TARGET, callback)
        callback.onKeyedResult(adId, result)
    }
}
