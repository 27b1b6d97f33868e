// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): a feature-gated loader
// of the app settings, run in the background once the feature is on (tasks.SettingsTask). There is no
// Facebook server here, so nothing is ever loaded.
package support

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager

object ExtraLoader {
    @Volatile
    private var settings: FetchedAppSettings? = null

    @Synchronized
    fun load() {
        settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
    }
}
