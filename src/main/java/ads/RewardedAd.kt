package ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** A loaded rewarded ad. Shown, it reports the reward earned, then dismissed. */
class RewardedAd(source: Source, content: String) : CachedAd(source, content) {
    var rewarded = false
        private set
    var dismissed = false
        private set

    fun show() {
        rewarded = true
        dismissed = true
    }

    /** Shows the ad and resumes [continuation] once it is dismissed. */
    fun awaitResult(continuation: CancellableContinuation<Unit>) {
        show()
        continuation.resume(Unit)
    }
}
