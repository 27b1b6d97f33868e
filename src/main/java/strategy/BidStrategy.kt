package strategy

import ad.AdFormat
import ads.CachedAd
import comparison.ComparisonResult

/** How the bids of a format are compared, and which ad sources take part. */
interface BidStrategy {
    suspend fun compare(format: AdFormat): ComparisonResult

    fun getSources(): List<CachedAd.Source>
}
