package component

import android.app.NotificationManager
import android.content.Context
import app.binding2.AppContextHolder
import notification.NotificationProvider

/**
 * State of the older foreground service (com.ixvelio.blood.pressure.health.BloodPressureService):
 * the notification it shows while it runs and whether it has been started. update() puts the
 * current notification up again under the service's id once the service runs.
 */
class AppComponent {

    /** Builds the notification the service shows; while none is set the service shows its default one. */
    @JvmField
    var notificationProvider: NotificationProvider? = null

    @JvmField
    var foregroundStarted: Boolean = false

    fun update() {
        val provider = notificationProvider ?: return
        if (!foregroundStarted) {
            return
        }
        try {
            val manager = AppContextHolder.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(SERVICE_NOTIFICATION_ID, provider.notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** The id BloodPressureService starts its foreground notification under. */
        const val SERVICE_NOTIFICATION_ID = 303174488

        private val holder: AppComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppComponent() }

        fun getInstance(): AppComponent = holder
    }
}
