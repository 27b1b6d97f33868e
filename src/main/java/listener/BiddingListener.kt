package listener

import ad.AdError

/** Told when no ad could be had for a bidding request; the format's listener is told the ad. */
interface BiddingListener {
    fun onFailed(error: AdError)
}
