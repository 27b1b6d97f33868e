package ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import listener.BiddingListener

/**
 * A loaded ad kept until it is shown: its source, the content the SDK reviews, and, once it wins,
 * the key it is cached under and the listener it was handed to.
 */
open class CachedAd(val source: Source, val content: String) {
    var cacheKey: String? = null
    var listener: BiddingListener? = null

    private var settled = false
    private var waiting: CancellableContinuation<Unit>? = null

    /** Resumes [continuation] once the network has settled the ad ([settle]); at once if it has. */
    fun awaitResult(continuation: CancellableContinuation<Unit>) {
        if (settled) continuation.resume(Unit) else waiting = continuation
    }

    /** The network is done with the ad: a full-screen ad closed, a native ad loaded, or a load failed. */
    internal fun settle() {
        settled = true
        waiting?.also { waiting = null }?.resume(Unit)
    }

    /** The ad source (network and ad unit) an ad came from, and the scene it is shown in. */
    class Source(val name: String, private val unitId: String) {
        var scene: String? = null

        fun adUnitId(): String = unitId
    }
}
