package app.coroutine

import listeners.ActionRequest
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/** Shows the placement's ad in the activity (the preloaded one first when preferPreloaded). */
class ShowBlock(
    val preferPreloaded: Boolean,
    val coordinator: SessionCoordinator,
    val callback: ActionRequest,
    val placement: String,
    val activity: FragmentActivity,
    val result: Any?,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.showInActivity(preferPreloaded, callback, placement, activity)
    }
}
