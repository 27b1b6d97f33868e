package ads

/** A native ad of a won bid, loading through the network's SDK ([ad] holds its assets once loaded). */
class NativeAd(source: Source, content: String, val ad: com.facebook.ads.NativeAd) : CachedAd(source, content)
