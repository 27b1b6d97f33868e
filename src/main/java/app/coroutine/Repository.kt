/*
 * Loads an ad for a key by trying its configured ad units in order, in coroutines on the main
 * dispatcher, with four entry points that differ only in callback type. Each entry point gets the
 * config list for the key, offers the first config to `pool`, and if that returns null walks every
 * config. A config is skipped when the lifecycle is inactive or `registry.loadOnIo` refuses it.
 * The walk stops with true at the first result whose `enabled` flag is set. The fetch helpers turn
 * a config into a `FlaggedValue` through `lruCache.EE` and a request object. The constructor wires
 * `worker` and starts its event loop before any method can be called.
 */
package app.coroutine

import ad.data.AppDataRepository
import ad.data.MeasurementDao
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.model.AdUnitInfo
import app.ad.model.EventConfig
import app.ad.model.FlaggedValue
import app.adapter.Dispatcher
import app.ads4.AdLimitChecker
import app.ads4.RemoteConfigParser
import app.bootstrap.AppInitializer
import app.bootstrap.ServiceFactory
import app.dispatch.CallbackDispatcher
import listeners.ActionRequest
import listeners.ResultCallback
import app.handlers.StartAdCallback
import listeners.ActivityCallback
import app.binding2.PrefItem
import app.schedule.OptionsFactory
import app.session.SessionHolder
import app.strings.StringDecoder
import app.ui2.BindingActivity
import com.bumptech.glide.ccc_2
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

open class Repository {
    val scope = CoroutineScope(Dispatchers.Main)
    val mutex = RemoteConfigParser
    val registry = AdLimitChecker()
    @JvmField
    val lruCache = ccc_2(4)
    private val pool = Dispatcher(25)
    val worker = AppDataRepository()

    companion object {
        private val lazyCache = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(10))

        fun readStoredIndex(): Int {
            // The local delegated property reads through the `PrefItem` delegate on each call, so
            // the result can change between calls.
            val storedIndex: Int by PrefItem(StringDecoder.decode(""), -1, 1)
            return storedIndex
        }

        // True only when the session has a checked item, its provider's win record passes
        // `selectKind` with a non-null result, `enabled` is 1, and the flag for the given position
        // is 1. For example, enabled=1, top=0 with `EventConfig.TOP` gives false, and any
        // `EventConfig` other than TOP, RIGHT or BOTTOM gives false.
        fun isEnabledFor(eventConfig: EventConfig): Boolean {
            val winRecord = SessionHolder.instance.value.checkedItem
                ?.let { it.provider.getWinRecord() }
                ?.selectKind()

            if (winRecord == null) return false

            if (winRecord.enabled != 1) return false

            val isEventAllowed = when (eventConfig) {
                EventConfig.TOP -> winRecord.top == 1
                EventConfig.RIGHT -> winRecord.right == 1
                EventConfig.BOTTOM -> winRecord.bottom == 1
                else -> false
            }

            if (!isEventAllowed) return false

            return true
        }


        fun isFeatureEnabled(): Boolean {
            // A missing `accountInfo` makes the comparison false, so null counts as disabled.
            return AppInitializer.helper.getAppComponent().accountInfo?.debug == true
        }
    }

    init {
        // The fields are assigned before the launch below, so `processEvents` starts with the
        // dispatcher, DAO, options factory and channel already set.
        worker.callbackDispatcher = CallbackDispatcher(3)
        worker.measurementDao = MeasurementDao()
        worker.optionsFactory = OptionsFactory()
        // This scope is separate from the class's `scope` field and is the one handed to `worker`.
        val workerScope = CoroutineScope(Dispatchers.Main)
        worker.scope = workerScope
        // A conflated channel keeps only the newest unprocessed event, so sends never suspend and
        // older pending events are replaced.
        worker.events = Channel(Channel.CONFLATED)
        workerScope.launch { worker.processEvents() }
    }

    suspend fun checkAndShow(activity: FragmentActivity, adKey: String, callback: StartAdCallback, lifecycle: Lifecycle): Boolean {
        val configs = AdLimitChecker.getConfigList(adKey) ?: return false
        val firstConfig = configs[0]
        // A non-null answer from `pool` counts as success at once, and no unit is loaded. On null,
        // the first config is tried again inside the loop.
        if (pool.loadAd(firstConfig, callback) != null) return true
        for (config in configs) {
            if (!AdLimitChecker.isLifecycleActive(activity, lifecycle)) continue
            if (!registry.loadOnIo(config)) continue
            val result = fetchResult(config, callback)
            // A null result or a disabled flag moves on to the next config. For configs A and B,
            // with A giving enabled=false and B enabled=true, the method returns true.
            if (result == null) continue
            if (result.enabled) return true
        }
        return false
    }

    suspend fun checkAndFetchResult(activity: BindingActivity<*, *>, adKey: String, callback: ResultCallback, lifecycle: Lifecycle): Boolean {
        val configs = AdLimitChecker.getConfigList(adKey) ?: return false
        val first = configs[0]
        if (pool.loadAd(first, callback) != null) return true
        for (config in configs) {
            if (!AdLimitChecker.isLifecycleActive(activity, lifecycle)) continue
            if (!registry.loadOnIo(config)) continue
            val result = fetchResultWithRequest(config, callback)
            if (result == null) continue
            if (result.enabled) return true
        }
        return false
    }

    suspend fun checkAndFetchActivity(activity: FragmentActivity, adKey: String, callback: ActivityCallback, lifecycle: Lifecycle): Boolean {
        val configs = AdLimitChecker.getConfigList(adKey) ?: return false
        val first = configs[0]
        if (pool.loadAd(first, callback) != null) return true
        for (config in configs) {
            if (!AdLimitChecker.isLifecycleActive(activity, lifecycle)) continue
            if (!registry.loadOnIo(config)) continue
            // This inlines the interstitial `fetchResult` overload: a null bridge or null request
            // skips the config.
            val request = lruCache.EE(config)?.loadAd(config, callback)
            if (request == null) continue
            if (request.awaitLoad().enabled) return true
        }
        return false
    }

    suspend fun checkAndFetchSource(activity: FragmentActivity, adKey: String, callback: ActionRequest, isEter: Boolean, lifecycle: Lifecycle): Boolean {
        val configs = AdLimitChecker.getConfigList(adKey) ?: return false
        // When `isEter` is false there is no `pool` shortcut, and every config is tried only
        // through the loop.
        if (isEter) {
            val first = configs[0]
            if (pool.loadAd(first, callback) != null) return true
        }
        for (config in configs) {
            if (!AdLimitChecker.isLifecycleActive(activity, lifecycle)) continue
            if (!registry.loadOnIo(config)) continue
            val result = fetchResultFromSource(config, callback)
            if (result == null) continue
            if (result.enabled) return true
        }
        return false
    }

    /**
     * The request here comes from `handleAdError`, unlike the interstitial overload below, which
     * uses `loadAd`.
     */
    suspend fun fetchResult(config: AdUnitInfo, callback: StartAdCallback): FlaggedValue? {
        val bridge = lruCache.EE(config) ?: return null
        val request = bridge.handleAdError(config, callback) ?: return null
        return request.awaitLoad()
    }

    /** The interstitial form: a backup ad loaded for [callback], or with no listener (a preload). */
    suspend fun fetchResult(config: AdUnitInfo, callback: ActivityCallback?): FlaggedValue? {
        val bridge = lruCache.EE(config) ?: return null
        val request = bridge.loadAd(config, callback) ?: return null
        return request.awaitLoad()
    }

    suspend fun fetchResultWithRequest(config: AdUnitInfo, callback: ResultCallback?): FlaggedValue? {
        val bridge = lruCache.EE(config) ?: return null
        val request = bridge.reportAdResult(config, callback) ?: return null
        // Suspends until `bindView` resumes the continuation. Cancelling the caller cancels this
        // wait.
        return suspendCancellableCoroutine<FlaggedValue> { continuation -> request.bindView(continuation) }
    }

    suspend fun fetchResultFromSource(config: AdUnitInfo, callback: ActionRequest?): FlaggedValue? {
        val bridge = lruCache.EE(config) ?: return null
        val request = bridge.showAd(config, callback) ?: return null
        // Same suspension pattern as above, but the request resumes the continuation through
        // `showOn`.
        return suspendCancellableCoroutine<FlaggedValue> { continuation -> request.showOn(continuation) }
    }
}
