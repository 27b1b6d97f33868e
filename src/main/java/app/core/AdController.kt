package app.core

import app.callback.ActivityCallback
import app.coroutine.SessionCoordinator
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch

/** Loads a placement's ad for an activity through the session coordinator, in its scope. */
class AdController(val coordinator: SessionCoordinator) {
    companion object {
        @JvmStatic
        fun show(controller: AdController, activity: FragmentActivity, placement: String, callback: ActivityCallback) {
            val coordinator = controller.coordinator
            coordinator.scope.launch { coordinator.loadWithCallback(callback, placement, activity) }
        }
    }
}
