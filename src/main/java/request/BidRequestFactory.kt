package request

import ad.BidMeta
import app.ad.model.TrackingRecord

/** Builds the load request for a won bid: the placement's ad id and format, the bid, the scene. */
object BidRequestFactory {

    @JvmStatic
    internal fun buildRequest(placement: TrackingRecord, bid: BidMeta, scene: String): BidRequest =
        BidRequest(placement.label, placement.tag, bid, scene)

    class BidRequest(val adId: String, val model: String, val bid: BidMeta, val scene: String)
}
