package ad.data

import ad.AdFormat
import ads.CachedAd
import comparison.CandidateSet
import comparison.ComparisonResult
import comparison.NoCandidate
import comparison.SingleCandidate
import kotlinx.coroutines.CoroutineScope
import network.BidCache
import strategy.BidStrategy

/**
 * Compares all bids of the custom bidding source at once: none gives nothing, one is shown as it
 * is, several go to the SDK's review. [state] is set while a comparison runs.
 */
class ParallelBidStrategy(
    val scope: CoroutineScope,
    val cache: BidCache,
    val state: BiddingState
) : BidStrategy {

    override suspend fun compare(format: AdFormat): ComparisonResult {
        state.inProgress.set(true)
        try {
            val bids = cache.bidsByKey.filterKeys { it.startsWith(SOURCE + "_") }
                .values.flatMap { synchronized(it) { it.toList() } }
            return when (bids.size) {
                0 -> NoCandidate
                1 -> SingleCandidate(bids[0])
                else -> CandidateSet(emptyList(), bids, emptyList())
            }
        } finally {
            state.inProgress.set(false)
        }
    }

    override fun getSources(): List<CachedAd.Source> = listOf(CachedAd.Source(SOURCE, ""))

    companion object {
        const val SOURCE = "c_bidding"
    }
}
