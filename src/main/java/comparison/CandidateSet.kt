package comparison

import ad.BidMeta
import ads.CachedAd

/**
 * The candidates the SDK reviews, in this order: bids whose ads are loaded already, open bids,
 * and the loaded ads of the backup sources.
 */
class CandidateSet(
    val readyAds: List<BidMeta>,
    val bids: List<BidMeta>,
    val backupAds: List<CachedAd>
) : ComparisonResult()
