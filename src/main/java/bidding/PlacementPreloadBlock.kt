package bidding

import ad.BidMeta
import ad.data.AppDataRepository
import app.ad.model.TrackingRecord
import app.bootstrap.IapSetup
import kotlinx.coroutines.CoroutineScope
import network.BidCache
import kotlin.coroutines.Continuation

/**
 * Preloads a bid for one bidding placement (a CBiddingData row: source, ad id, model) into the
 * repository's bid cache: the bid request for the placement's ad id and model, and the first bid
 * of a supported network that it answers (the answer carries no notice URL).
 */
internal class PlacementPreloadBlock(
    val repository: AppDataRepository,
    val placement: TrackingRecord,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cache = repository.database as? BidCache ?: return
        val record = IapSetup.getAppComponent().eventSink.apiClient.fetchFirstBid(placement.label, placement.tag) ?: return
        val bid = BidMeta(placement.label, record.networkName, record.placementKey, record.sdkVersion, "")
        cache.put(placement.name + "_" + placement.label, bid)
    }
}
