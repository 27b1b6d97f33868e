package ads

/** A rewarded ad of a won bid, loading through the network's SDK: show shows it once it is loaded. */
class RewardedAd(source: Source, content: String, private val ad: com.facebook.ads.RewardedVideoAd) :
    CachedAd(source, content) {
    /** Whether the network reported the reward earned, and the ad closed. */
    var rewarded = false
        internal set
    var dismissed = false
        internal set

    fun show() {
        ad.show()
    }
}
