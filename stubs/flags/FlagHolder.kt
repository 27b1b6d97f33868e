// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): a feature-gated
// component with a shared on/off flag; start takes the app settings' event bindings when there are
// any (there is no Facebook server here, so there are none).
package flags

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

object FlagHolder {
    val enabled = AtomicBoolean(false)

    private var bindings: JSONArray? = null

    @Synchronized
    fun start() {
        if (!enabled.get()) {
            return
        }
        val settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
        bindings = settings.UU
    }
}
