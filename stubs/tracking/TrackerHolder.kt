// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): a feature-gated
// tracker; start notes when tracking began, once it is switched on. Nothing is sent anywhere.
package tracking

object TrackerHolder {
    @Volatile
    var enabled = false

    @Volatile
    private var startedAt = 0L

    @Synchronized
    fun start() {
        if (enabled && startedAt == 0L) {
            startedAt = System.currentTimeMillis()
        }
    }
}
