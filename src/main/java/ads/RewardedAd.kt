package ads

/** A rewarded ad of a won bid, loading through the network's SDK: show shows it once it is loaded. */
class RewardedAd(source: Source, content: String, private val ad: com.facebook.ads.RewardedVideoAd) :
    CachedAd(source, content) {
    fun show() {
        ad.show()
    }
}
