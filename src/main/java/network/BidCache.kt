package network

import ad.AdFormat
import ad.BidMeta
import app.session.SessionHolder
import dao.AdPlacementStore
import java.util.concurrent.ConcurrentHashMap

/** Bids waiting to be shown, by "<source>_<placement id>". */
class BidCache {
    val bidsByKey = ConcurrentHashMap<String, MutableList<BidMeta>>()

    /** Files [bid] under [key]. */
    fun put(key: String, bid: BidMeta) {
        bidsByKey.getOrPut(key) { java.util.Collections.synchronizedList(ArrayList()) }.add(bid)
    }

    /** The bids waiting for [source]'s placement of [format] in the placement config; none without one. */
    fun bidsFor(source: String, format: AdFormat): List<BidMeta> {
        val store = SessionHolder.instance.value.bridge?.target as AdPlacementStore? ?: return emptyList()
        val placement = store.findPlacement(source, format.key) ?: return emptyList()
        val bids = bidsByKey[source + "_" + placement.label] ?: return emptyList()
        return synchronized(bids) { bids.toList() }
    }
}
