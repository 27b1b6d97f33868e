// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the feature-gated
// rules, one JSON object per event name, read from the restrictive data setting of the app settings on
// the Facebook server. None can be fetched here, so there are no rules and the feature is not ready.
package features

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONObject

object SetupHolder {
    @Volatile
    var ready = false

    /** The event names that have rules. */
    var keys: Set<String>? = null

    /** The rules by event name. */
    var cache: Map<String, JSONObject>? = null

    @Synchronized
    fun load() {
        val setting = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)?.restrictiveDataSetting
        if (setting.isNullOrEmpty()) return
        val json = JSONObject(setting)
        val rules = HashMap<String, JSONObject>()
        for (name in json.keys()) {
            val rule = json.optJSONObject(name)
            if (rule != null) {
                rules[name] = rule
            }
        }
        cache = rules
        keys = rules.keys
    }
}
