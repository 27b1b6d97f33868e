// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the feature-gated set
// of blocked event names, which the feature check fills from the app settings (ss); the feature is on
// once there are any.
package features

object ListHolder {
    @Volatile
    var enabled = false

    @Volatile
    var items: Set<String>? = null
}
