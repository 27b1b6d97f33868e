// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the feature-gated
// event processor's configuration, which the feature check takes from the app settings' event
// bindings (UU); the feature is on once there is one.
package features

import org.json.JSONArray

object ProcessorHolder {
    @Volatile
    var enabled = false

    @Volatile
    var config: JSONArray? = null
}
