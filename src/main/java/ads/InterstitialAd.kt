package ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** A loaded full-screen ad. show reports it shown, then dismissed. */
class InterstitialAd(source: Source, content: String) : CachedAd(source, content) {
    var shown = false
        private set
    var dismissed = false
        private set

    fun show() {
        shown = true
        dismissed = true
    }

    /** Shows the ad and resumes [continuation] once it is dismissed. */
    fun awaitResult(continuation: CancellableContinuation<Unit>) {
        show()
        continuation.resume(Unit)
    }
}
