package ads

import listener.BiddingListener

/**
 * A loaded ad kept until it is shown: its source, the content the SDK reviews, and, once it wins,
 * the key it is cached under and the listener it was handed to.
 */
open class CachedAd(val source: Source, val content: String) {
    var cacheKey: String? = null
    var listener: BiddingListener? = null

    /** The ad source (network and ad unit) an ad came from, and the scene it is shown in. */
    class Source(val name: String, private val unitId: String) {
        var scene: String? = null

        fun adUnitId(): String = unitId
    }
}
