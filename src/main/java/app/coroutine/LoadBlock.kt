package app.coroutine

import app.handlers.StartAdCallback
import com.ixvelio.bloodpressure.health.view.activity.StartActivity
import kotlinx.coroutines.CoroutineScope

/** Loads and shows the start screen's ad of the placement, reporting to the callback. */
class LoadBlock(
    val callback: StartAdCallback,
    val coordinator: SessionCoordinator,
    val activity: StartActivity,
    val placement: String,
    val result: Any?,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.checkAndShow(activity, placement, callback, activity.lifecycle)
    }
}
