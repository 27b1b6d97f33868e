// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): a feature-gated
// tracker the app switches on and starts. Nothing is tracked or sent here, so start does nothing.
package tracking

object TrackerHolder {
    @Volatile
    var enabled = false

    fun start() {
    }
}
