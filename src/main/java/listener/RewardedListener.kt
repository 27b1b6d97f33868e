package listener

import ads.RewardedAd

/** Told the rewarded ad a bidding request won. */
interface RewardedListener : BiddingListener {
    fun onLoaded(ad: RewardedAd)
}
