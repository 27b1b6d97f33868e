package bidding

import ad.BidMeta
import ad.data.AppDataRepository
import app.ad.model.TrackingRecord
import kotlinx.coroutines.CoroutineScope
import network.BidCache
import kotlin.coroutines.Continuation

/**
 * Preloads a bid for one bidding placement (a CBiddingData row: source, ad id, model) into the
 * repository's bid cache. The load succeeds with a plain bid of the placement's source.
 */
internal class PlacementPreloadBlock(
    val repository: AppDataRepository,
    val placement: TrackingRecord,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cache = repository.database as? BidCache ?: return
        val bid = BidMeta(placement.label, placement.name, placement.label, placement.tag, "")
        cache.put(placement.name + "_" + placement.label, bid)
    }
}
