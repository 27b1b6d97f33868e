package app.coroutine

import ad.AdError
import ad.AdFormat
import ad.data.AppDataRepository
import ad.data.MeasurementDao
import app.ad.model.AdUnitInfo
import app.ad.model.EventConfig
import app.ad.model.NamedValue
import app.ad.model.Region
import app.adapter.Dispatcher
import app.dispatch.CallbackDispatcher
import app.schedule.OptionsFactory
import ads.InterstitialAd
import ads.NativeAd
import ads.RewardedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import listener.InterstitialListener
import listener.NativeListener
import listener.RewardedListener
import listeners.AdListener2
import mirevel.BasePlacement

/*
 * The ad session's bidding worker is the no-argument AppDataRepository that Repository builds.
 * Its five fields go under the names Repository gives them: the bid map, the load throttle, the
 * ad unit factory, the scope its rounds run in and the channel that wakes it.
 */

var AppDataRepository.callbackDispatcher: CallbackDispatcher?
    get() = database as CallbackDispatcher?
    set(value) {
        database = value
    }

var AppDataRepository.measurementDao: MeasurementDao?
    get() = logEventDao as MeasurementDao?
    set(value) {
        logEventDao = value
    }

var AppDataRepository.optionsFactory: OptionsFactory?
    get() = recordDao as OptionsFactory?
    set(value) {
        recordDao = value
    }

var AppDataRepository.scope: CoroutineScope
    get() = helperDao as CoroutineScope
    set(value) {
        helperDao = value
    }

@Suppress("UNCHECKED_CAST")
var AppDataRepository.events: Channel<Unit>
    get() = workerState as Channel<Unit>
    set(value) {
        workerState = value
    }

/** Runs a preload round of the bidding placements each time the worker is woken (notifyChannel). */
suspend fun AppDataRepository.processEvents() {
    for (signal in events) {
        AppDataRepository.runBidding(this)
    }
}

/**
 * Bids for the placement [scene] in the format the request kind asks for (ACTION a rewarded ad,
 * ACTIVITY an interstitial, the others a native ad); [callback] hears a failure.
 */
suspend fun AppDataRepository.runForConfig(scene: String, config: EventConfig, callback: AdListener2): Boolean {
    val format = when (config) {
        EventConfig.ACTION -> AdFormat.REWARDED
        EventConfig.ACTIVITY -> AdFormat.INTERSTITIAL
        else -> AdFormat.NATIVE
    }
    return startBidding(scene, format, BidResultListener(callback))
}

/** A won bid's ad is shown at once; a failed bid is told to the placement's listener. */
class BidResultListener(private val callback: AdListener2) : InterstitialListener, RewardedListener, NativeListener {
    override fun onFailed(error: AdError) {
        callback.onLoadFailed(NamedValue(error.code, error.message))
    }

    override fun onLoaded(ad: InterstitialAd) {
        ad.show()
    }

    override fun onLoaded(ad: RewardedAd) {
        ad.show()
    }

    override fun onLoaded(ad: NativeAd) {
    }
}

/** The win record's first switch: whether smart bidding is on at all. */
val Region.enabled: Int
    get() = left

/** The pool's ready placement cached for [adUnit], handed to [listener]; null when none is ready. */
fun Dispatcher.loadAd(adUnit: AdUnitInfo, listener: AdListener2): BasePlacement? =
    takeCachedPlacement(adUnit, listener)
