package bidding

import ad.AdError
import ad.AdFormat
import ad.BidMeta
import ad.data.AppDataRepository
import ads.InterstitialAd
import listener.InterstitialListener

/**
 * Told how the load of a won bid went: the loaded ad is tagged with its scene and cache key and
 * handed to [listener]; a failure goes back to the repository, which tells the listener.
 */
class InterstitialBidCallback(
    val listener: InterstitialListener,
    val scene: String,
    val format: AdFormat,
    val bid: BidMeta,
    val repository: AppDataRepository
) {
    fun onLoaded(ad: InterstitialAd) {
        ad.source.scene = scene
        ad.cacheKey = ad.source.name + "_" + format.key
        ad.listener = listener
        listener.onLoaded(ad)
    }

    fun onFailed(error: AdError) {
        AppDataRepository.launchBidding(repository, format, listener, error)
    }
}
