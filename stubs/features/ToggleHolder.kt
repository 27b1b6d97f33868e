// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): a feature-gated
// component that, once on, loads the blocked event names of the app settings on the Facebook server.
// None can be fetched here, so it holds none.
package features

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.ppp_2

object ToggleHolder {
    @Volatile
    var enabled = false

    private var names: Set<String> = emptySet()

    @Synchronized
    fun load() {
        val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
        names = ppp_2.ccc(settings.ss) ?: emptySet()
    }
}
