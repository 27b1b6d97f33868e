/*
 * Starts the foreground notification through ForegroundNotificationProvider for any broadcast it
 * gets, without reading the intent's action or extras.
 */
package com.ixvelio.bloodpressure.health.job

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import foreground.ForegroundNotificationProvider

class BloodPressureReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        ForegroundNotificationProvider.startForegroundNotification()
    }
}
