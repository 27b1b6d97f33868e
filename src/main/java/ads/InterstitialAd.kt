package ads

/** A full-screen ad of a won bid, loading through the network's SDK: show shows it once it is loaded. */
class InterstitialAd(source: Source, content: String, private val ad: com.facebook.ads.InterstitialAd) :
    CachedAd(source, content) {
    fun show() {
        ad.show()
    }
}
