package app.ui

import app.viewmodel.CountViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ThrottleCoroutine(val owner: BaseTimerFragment<*, *>) : suspend (CoroutineScope) -> Unit {
    // The form the Java callers create it in, with the continuation slot of a coroutine block.
    constructor(owner: BaseTimerFragment<*, *>, completion: Continuation<*>?) : this(owner)

    // Run as a coroutine block (launchWhenResumed), it throttles once.
    override suspend fun invoke(scope: CoroutineScope) {
        throttle()
    }

    /**
     * While less than the view model's limit (in seconds) has passed since its start time,
     * replaces the owner's pending timeout message: it is sent at once when at least
     * 2 seconds have passed, otherwise when 2 seconds since the start are reached.
     */
    fun throttle() {
        owner.apply {
            val remote = viewModel as CountViewModel?
            if (remote != null) {
                val currentTime = System.currentTimeMillis()
                val timeSinceStart = currentTime - remote.startTime
                val cooldownMs = remote.limit * 1000L

                // Still within the limit: reschedule the timeout message
                if (timeSinceStart < cooldownMs) {
                    handler.apply {
                        removeMessages(timeoutWhat)
                        if (timeSinceStart >= 2000L) {
                            sendEmptyMessage(timeoutWhat)
                        } else {
                            sendEmptyMessageDelayed(timeoutWhat, 2000L - timeSinceStart)
                        }
                    }
                }

            }
        }
    }

}
