/*
 * Handles one broadcast action. When its reason extra equals recentValue or homeValue, it posts
 * IndexedTask(18) to the main looper one second later. Triggers within two seconds of the previous
 * one are ignored.
 */
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.chart.util.IndexedTask
import app.strings.StringDecoder

class ScreenActionReceiver : BroadcastReceiver() {

    @JvmField
    var lastTriggerTime = 0L

    companion object {
        @JvmField
        var reasonKey = "reason"
        @JvmField
        var recentValue = "recentapps"
        @JvmField
        var homeValue = "homekey"

        /**
         * Overwrites the literal defaults with decoded values when the companion is first
         * initialised, before onReceive reads them.
         */
        init {
            reasonKey = StringDecoder.decode("")
            homeValue = StringDecoder.decode("")
            recentValue = StringDecoder.decode("")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == StringDecoder.decode("")) {
            val reason = intent.getStringExtra(reasonKey)
            if (reason != null && (reason == recentValue || reason == homeValue)) {
                val currentTime = System.currentTimeMillis()
                // A strict greater-than check, so a trigger exactly 2000 ms after the last one is
                // still skipped.
                if (Math.abs(currentTime - lastTriggerTime) > 2000L) {
                    lastTriggerTime = currentTime
                    Handler(Looper.getMainLooper()).postDelayed(IndexedTask(18), 1000L)
                }
            }
        }
    }
}
