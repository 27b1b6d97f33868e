// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the feature-gated
// list of event names the app settings single out. The names come from the restrictive data setting
// of the app settings on the Facebook server; none can be fetched here, so the list stays empty and
// the feature stays off.
package features

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONObject

object EventHolder {
    @Volatile
    var enabled = false

    val events: MutableSet<String> = HashSet()

    /** Reads the event names from the app settings. */
    @Synchronized
    fun load() {
        val setting = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)?.restrictiveDataSetting
        if (setting.isNullOrEmpty()) return
        events.clear()
        events.addAll(JSONObject(setting).keys().asSequence())
    }
}
