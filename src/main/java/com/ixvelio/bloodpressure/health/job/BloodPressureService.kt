/*
 * Runs the service in the foreground as a data-sync service, using the notification from
 * ForegroundNotificationProvider, both on creation and on every start command. A process-wide flag
 * records the first successful promotion. On that first pass, if the provider holds a cached
 * notification, a RunnableDispatcher over the session repository is posted to the main thread one
 * second later. onDestroy clears the flag so that a new instance repeats that step. START_STICKY
 * asks the system to recreate the service after it is killed.
 */
package com.ixvelio.bloodpressure.health.job

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ServiceCompat
import app.bootstrap.IapSetup
import app.dispatch2.RunnableDispatcher
import foreground.ForegroundNotificationProvider
import java.util.concurrent.atomic.AtomicBoolean

class BloodPressureService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        @JvmField
        val foregroundStarted = AtomicBoolean(false)
    }

    fun startForegroundNotification() {
        try {
            val n = ForegroundNotificationProvider.instance
            // A null notification returns early, so startForeground is skipped and the flag stays
            // unset.
            val notification = n.getId() to (n.getNotification() ?: return)
            ServiceCompat.startForeground(
                this,
                notification.first,
                notification.second,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
            if (!foregroundStarted.get()) {
                if (ForegroundNotificationProvider.cachedNotification != null) {
                    val repository = IapSetup.getSessionComponent().repository
                    Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(repository, 25), 1000L)
                }
                foregroundStarted.set(true)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        foregroundStarted.set(false)
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        startForegroundNotification()
        return START_STICKY
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        stopSelf()
    }
}
