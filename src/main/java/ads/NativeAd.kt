package ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** A loaded native ad; its view is a plain text saying "Ad". */
class NativeAd(source: Source, content: String) : CachedAd(source, content) {
    val title: String = "Ad"

    /** A native ad is ready once loaded: resumes [continuation] at once. */
    fun awaitResult(continuation: CancellableContinuation<Unit>) {
        continuation.resume(Unit)
    }
}
