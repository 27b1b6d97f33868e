package listener

import ads.InterstitialAd

/** Told the interstitial ad a bidding request won. */
interface InterstitialListener : BiddingListener {
    fun onLoaded(ad: InterstitialAd)
}
