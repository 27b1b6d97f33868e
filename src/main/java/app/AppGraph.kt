/*
 * Holds the ad engine's single Services and Ads instances and loads the ads of won bids through
 * Audience Network. Loaders.create gives a BidLoader only for a bid of that network. Each load
 * method builds the SDK ad with the bid's unit id and wraps it in a CachedAd subclass. It starts
 * the load with the bid's content as the bid payload and returns the wrapper at once. SDK
 * callbacks later report loaded or failed to the given callback and settle the wrapper, which
 * resumes any caller awaiting it.
 */
package app

import ad.AdError
import ad.BidMeta
import ads.CachedAd
import ads.InterstitialAd
import ads.NativeAd
import ads.RewardedAd
import app.analytics.EventCategory
import bidding.InterstitialBidCallback
import bidding.NativeBidCallback
import bidding.RewardedBidCallback
import app.bootstrap.IapSetup
import app.bridge.AdPlatform
import app.di.Components
import app.settings.AnalyticsSync
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAdListener
import com.facebook.ads.RewardedVideoAdListener
import event.EventPlatform
import okhttp3.OkHttpClient
import report.EventPriority
import request.BidRequestFactory

/** The ad engine's services (event tracker, notice reporter) and its ad loaders. */
object AppGraph {
    /**
     * Both are built with the object, so services() and ads() always return these same instances.
     */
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

    /** Sends the engine's internal events through the app's event sink, from the source of their category. */
    class Tracker {
        /**
         * params is copied into a LinkedHashMap, so the sink gets its own map in the caller's
         * iteration order.
         */
        fun track(name: String, category: EventCategory, platform: EventPlatform, params: Map<String, String>) {
            AnalyticsSync.track(
                IapSetup.getAppComponent().eventSink, name, category, EventPriority.NORMAL,
                LinkedHashMap(params), null, false, 0
            )
        }
    }

    class Reporter {
        /**
         * The client is built on first access and shared after that; lazy's default mode
         * synchronizes that first build.
         */
        val client: OkHttpClient by lazy { OkHttpClient() }
    }

    class Ads {
        val loaders = Loaders()
    }

    /**
     * The loader of a bid's network: Audience Network's, the one bidder whose token the bid request
     * carries (BiddingManager); none for a bid of another network.
     */
    class Loaders {
        /**
         * The network must equal the enum constant's name exactly, case included; any other
         * network gives null.
         */
        fun create(bid: BidMeta): BidLoader? = if (bid.network == AdPlatform.META.name) BidLoader(bid) else null
    }

    /**
     * Loads the ad of a won bid through Audience Network, with the bid's unit id and payload; what
     * the SDK reports (loaded, failed) goes to the callback, and the ad is settled once the network
     * is done with it.
     */
    class BidLoader(val bid: BidMeta) {
        /**
         * A getter, so each read builds a new Source from the bid; each ad keeps the one it was
         * given.
         */
        private val source: CachedAd.Source
            get() = CachedAd.Source(bid.network, bid.unitId)

        /**
         * The SDK's int code becomes text, so a code of 7 is stored as "7".
         */
        private fun error(error: com.facebook.ads.AdError) = AdError(error.errorCode.toString(), error.errorMessage)

        fun loadInterstitial(request: BidRequestFactory.BidRequest, callback: InterstitialBidCallback): InterstitialAd? {
            val networkAd = com.facebook.ads.InterstitialAd(Components.appContext(), request.bid.unitId)
            // The wrapper exists before the load starts, so the listener can hand this same object
            // to the callback and settle it.
            val ad = InterstitialAd(source, request.bid.content, networkAd)
            networkAd.loadAd(networkAd.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                override fun onAdLoaded(loaded: Ad) = callback.onLoaded(ad)
                override fun onError(failed: Ad, error: com.facebook.ads.AdError) {
                    callback.onFailed(error(error))
                    // A failed load settles too, so a caller awaiting the ad is released instead
                    // of staying suspended.
                    ad.settle()
                }
                override fun onInterstitialDisplayed(shown: Ad) {}
                override fun onInterstitialDismissed(shown: Ad) {
                    // A full-screen ad settles on dismissal, not on display, so an awaiting caller
                    // resumes only after the user closes it.
                    ad.settle()
                }
                override fun onAdClicked(clicked: Ad) {}
                override fun onLoggingImpression(shown: Ad) {}
            }).withBid(request.bid.content).build())
            // Returned before the SDK answers; loaded or failed reaches the caller later through
            // callback.
            return ad
        }

        fun loadRewarded(request: BidRequestFactory.BidRequest, callback: RewardedBidCallback): RewardedAd? {
            val networkAd = com.facebook.ads.RewardedVideoAd(Components.appContext(), request.bid.unitId)
            val ad = RewardedAd(source, request.bid.content, networkAd)
            networkAd.loadAd(networkAd.buildLoadAdConfig().withAdListener(object : RewardedVideoAdListener {
                override fun onAdLoaded(loaded: Ad) = callback.onLoaded(ad)
                override fun onError(failed: Ad, error: com.facebook.ads.AdError) {
                    callback.onFailed(error(error))
                    ad.settle()
                }
                override fun onRewardedVideoCompleted() {}
                override fun onRewardedVideoClosed() {
                    // Closing the video settles a rewarded ad, as dismissal does for an
                    // interstitial.
                    ad.settle()
                }
                override fun onAdClicked(clicked: Ad) {}
                override fun onLoggingImpression(shown: Ad) {}
            }).withBid(request.bid.content).build())
            return ad
        }

        fun loadNative(request: BidRequestFactory.BidRequest, callback: NativeBidCallback): NativeAd? {
            val networkAd = com.facebook.ads.NativeAd(Components.appContext(), request.bid.unitId)
            val ad = NativeAd(source, request.bid.content, networkAd)
            networkAd.loadAd(networkAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                override fun onAdLoaded(loaded: Ad) {
                    callback.onLoaded(ad)
                    // A native ad settles as soon as the callback has it, because it has no close
                    // event to wait for.
                    ad.settle()
                }
                override fun onError(failed: Ad, error: com.facebook.ads.AdError) {
                    callback.onFailed(error(error))
                    ad.settle()
                }
                override fun onMediaDownloaded(loaded: Ad) {}
                override fun onAdClicked(clicked: Ad) {}
                override fun onLoggingImpression(shown: Ad) {}
            }).withBid(request.bid.content).build())
            return ad
        }
    }
}
