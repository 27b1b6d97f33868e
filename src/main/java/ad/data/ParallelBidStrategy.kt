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
 * Compares the bids of every bidding source at once (custom bidding and TopOn, as the serial
 * strategy lists them), each source's bids for the format's placement: none gives nothing, one is
 * shown as it is, several go to the SDK's review. [state] is set while a comparison runs. No
 * loaded ad waits in the engine (a won bid's ad is loaded and handed on at once), so the ready and
 * backup lists are empty.
 */
class ParallelBidStrategy(
    val scope: CoroutineScope,
    val cache: BidCache,
    val state: BiddingState
) : BidStrategy {

    override suspend fun compare(format: AdFormat): ComparisonResult {
        state.inProgress.set(true)
        try {
            val bids = getSources().flatMap { cache.bidsFor(it.name, format) }
            return when (bids.size) {
                0 -> NoCandidate
                1 -> SingleCandidate(bids[0])
                else -> CandidateSet(emptyList(), bids, emptyList())
            }
        } finally {
            state.inProgress.set(false)
        }
    }

    override fun getSources(): List<CachedAd.Source> = listOf(CachedAd.Source(SOURCE, ""), CachedAd.Source("top_on", ""))

    companion object {
        const val SOURCE = "c_bidding"
    }
}
