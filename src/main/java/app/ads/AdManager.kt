package app.ads

import androidx.fragment.app.FragmentActivity
import app.bootstrap.IapSetup
import app.callback.ActivityCallback
import app.chart.ConfigSync

/**
 * The interstitial of a placement key as a page asks for it: whether the key may show now
 * (canShow), keeping whether it is showing (setShowing) and loading and showing it (show). The
 * work is ConfigSync's, the app's ad cache component.
 */
class AdManager private constructor(private val configSync: ConfigSync) {

    suspend fun canShow(placeId: String): Boolean = configSync.loadOnIo(placeId)

    fun setShowing(placeId: String, showing: Boolean) {
        configSync.updateAsync(placeId, showing)
    }

    fun show(activity: FragmentActivity, placeId: String, callback: ActivityCallback) {
        configSync.launchInActivity(activity, placeId, callback)
    }

    companion object {
        @JvmStatic
        fun getInstance(): AdManager = AdManager(IapSetup.getCacheComponent())
    }
}
