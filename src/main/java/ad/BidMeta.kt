package ad

/**
 * One bid won by a network for a placement: the ad unit it fills, the bid's content (the payload
 * the SDK reviews) and the URL that is told when the bid wins.
 */
class BidMeta(
    val placementId: String,
    val network: String,
    val unitId: String,
    val content: String,
    val noticeUrl: String
)
