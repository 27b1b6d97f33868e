package network

import ad.BidMeta
import java.util.concurrent.ConcurrentHashMap

/** Bids waiting to be shown, by "<source>_<placement id>". */
class BidCache {
    val bidsByKey = ConcurrentHashMap<String, MutableList<BidMeta>>()

    /** Files [bid] under [key]. */
    fun put(key: String, bid: BidMeta) {
        bidsByKey.getOrPut(key) { java.util.Collections.synchronizedList(ArrayList()) }.add(bid)
    }
}
