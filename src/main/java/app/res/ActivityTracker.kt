/*
 * Counts started activities in a shared counter on BloodPressure, so it can tell when the whole
 * app moves to the foreground or the background. When the count goes from zero to one, it starts
 * the shared DataUtils instance and shows the sync notification. When the count falls back to
 * zero, it saves the current time under a long key-value.
 */
package app.res

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.binding2.AppContextHolder
import app.bloodpressure.notification.NotificationHelper
import app.dialog.DataUtils
import app.notification.SyncScheduler
import app.util.ChartUpdateCallback as MiscHelpers
import com.ixvelio.bloodpressure.health.BloodPressure
import app.strings.StringDecoder

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
    override fun onActivityStarted(activity: Activity) {
        // first started activity: the app comes to the foreground
        if (++BloodPressure.launchCount == 1) {
            // accessed only so that NotificationHelper is loaded
            NotificationHelper.config
            // Because of the counter check, this runs once each time the app enters the
            // foreground, not once per activity.
            DataUtils.sharedInstance().start()
            SyncScheduler.showNotification()
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // last started activity stopped: remember when the app went to the background
        if (--BloodPressure.launchCount == 0) {
            // The key-value defaults to 0L and is overwritten with the wall-clock time each time
            // the app goes to the background.
            val stopTime = MiscHelpers.newLongKeyValue(AppContextHolder, StringDecoder.decode(""), 0L)
            val time = System.currentTimeMillis()
            stopTime.save(time)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
