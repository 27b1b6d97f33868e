package app.coroutine

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.bootstrap.IapSetup
import listeners.ActionRequest
import listeners.ResultCallback
import listeners.ActivityCallback
import app.ui2.BindingActivity

/**
 * The ad session: the one Repository the app uses (built by ComponentFactory(10)), under the name
 * its callers use, with the entry points they call.
 */
class SessionCoordinator : Repository() {

    /** The remote ad config parser, the ad adapter registry and the worker, by their callers' names. */
    val parser get() = mutex
    val appLocator get() = lruCache
    val repository get() = worker

    /** Shows an ad of the placement adKey in the activity; isEter first tries the preloaded one. */
    suspend fun showInActivity(isEter: Boolean, callback: ActionRequest, adKey: String, activity: FragmentActivity): Boolean =
        checkAndFetchSource(activity, adKey, callback, isEter, activity.lifecycle)

    suspend fun loadWithCallback(callback: ActivityCallback, adKey: String, activity: FragmentActivity): Boolean =
        checkAndFetchActivity(activity, adKey, callback, activity.lifecycle)

    suspend fun showWithLifecycle(callback: ResultCallback, adKey: String, activity: BindingActivity<*, *>, lifecycle: Lifecycle): Boolean =
        checkAndFetchResult(activity, adKey, callback, lifecycle)

    /**
     * The request flows of the suspend actions, by the callback kind ConfigSync passes: an
     * interstitial ([ActivityCallback]; [async] skips the bidding) and a rewarded ad
     * ([ActionRequest]). Each tells its callback the result under the ad key.
     */
    suspend fun showInActivity(async: Boolean, callback: ActivityCallback, adKey: String, activity: FragmentActivity) =
        runActivitySuspendAction(async, this, callback, adKey, activity, activity.lifecycle)

    suspend fun loadWithCallback(callback: ActionRequest, adKey: String, activity: FragmentActivity) =
        runActionSuspendAction(this, callback, adKey, activity, activity.lifecycle)

    /** The stored int setting (-1 until set). */
    fun loadIntSetting(): Int = Repository.readStoredIndex()

    companion object {
        @JvmField
        val cacheHolder: SessionCoordinator = IapSetup.getSessionCoordinator()

        @JvmStatic
        val instance: SessionCoordinator
            get() = cacheHolder

        /** Test mode (the app config's debug flag): the test ad unit ids replace the configured ones. */
        @JvmStatic
        fun isFeatureEnabled(): Boolean = Repository.isFeatureEnabled()

        @JvmStatic
        fun isTestMode(): Boolean = Repository.isFeatureEnabled()

        fun loadIntSetting(): Int = Repository.readStoredIndex()
    }
}
