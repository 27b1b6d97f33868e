package listener

import ads.NativeAd

/** Told the native ad a bidding request won. */
interface NativeListener : BiddingListener {
    fun onLoaded(ad: NativeAd)
}
