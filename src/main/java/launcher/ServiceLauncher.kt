package launcher

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ixvelio.blood.pressure.health.BloodPressureService

/** Starts the older foreground service; the system may refuse while the app is in the background. */
object ServiceLauncher {

    @JvmStatic
    fun start(context: Context) {
        try {
            ContextCompat.startForegroundService(context, Intent(context, BloodPressureService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
