package app

import ad.BidMeta
import ads.CachedAd
import ads.InterstitialAd
import ads.NativeAd
import ads.RewardedAd
import app.analytics.EventCategory
import bidding.InterstitialBidCallback
import bidding.NativeBidCallback
import bidding.RewardedBidCallback
import event.EventPlatform
import okhttp3.OkHttpClient
import request.BidRequestFactory

/** The ad engine's services (event tracker, notice reporter) and its ad loaders. */
object AppGraph {
    private val services = Services()
    private val ads = Ads()

    @JvmStatic
    fun services(): Services = services

    @JvmStatic
    fun ads(): Ads = ads

    class Services {
        val tracker = Tracker()
        val reporter = Reporter()
    }

    /** Keeps the engine's internal events in memory. */
    class Tracker {
        val events: MutableList<Event> = java.util.Collections.synchronizedList(ArrayList())

        fun track(name: String, category: EventCategory, platform: EventPlatform, params: Map<String, String>) {
            events.add(Event(name, category, platform, LinkedHashMap(params)))
        }
    }

    class Event(val name: String, val category: EventCategory, val platform: EventPlatform, val params: Map<String, String>)

    class Reporter {
        val client: OkHttpClient by lazy { OkHttpClient() }
    }

    class Ads {
        val loaders = Loaders()
    }

    /** The loader of a bid's network; none for a bid without one. */
    class Loaders {
        fun create(bid: BidMeta): BidLoader? = if (bid.network.isEmpty()) null else BidLoader(bid)
    }

    /** Loads the ad of a won bid; the load succeeds with a plain ad of the bid's network. */
    class BidLoader(val bid: BidMeta) {
        private val source: CachedAd.Source
            get() = CachedAd.Source(bid.network, bid.unitId)

        fun loadInterstitial(request: BidRequestFactory.BidRequest, callback: InterstitialBidCallback): InterstitialAd? {
            val ad = InterstitialAd(source, bid.content)
            callback.onLoaded(ad)
            return ad
        }

        fun loadRewarded(request: BidRequestFactory.BidRequest, callback: RewardedBidCallback): RewardedAd? {
            val ad = RewardedAd(source, bid.content)
            callback.onLoaded(ad)
            return ad
        }

        fun loadNative(request: BidRequestFactory.BidRequest, callback: NativeBidCallback): NativeAd? {
            val ad = NativeAd(source, bid.content)
            callback.onLoaded(ad)
            return ad
        }
    }
}
