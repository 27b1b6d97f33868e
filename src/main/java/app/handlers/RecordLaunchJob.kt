/*
 * Reads a boolean flag for a decoded key from the cache component and writes the same value back.
 * When the flag is true, it logs a RECORD event and then launches a TaskDispatcher in the record
 * screen. The dispatcher holds the activity, the key and 4. When the flag is false, nothing else
 * happens.
 */
package app.handlers

import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.bootstrap.IapSetup
import app.strings.StringDecoder
import app.ui.TaskDispatcher
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity

class RecordLaunchJob(private val activity: RecordActivity) {
    suspend fun run() {
        val key = StringDecoder.decode("")
        val jobFlag = IapSetup.getCacheComponent().loadOnIo(key)
        if (jobFlag) {
            IapSetup.getCacheComponent().updateAsync(key, true)
            AnalyticsLogger.logWithFrom(
                StringDecoder.decode(""),
                EventCategory,
                EventAction,
                EventLabel.RECORD
            )
            // Because logging comes first, the event is recorded even if launchInActivity throws.
            IapSetup.getCacheComponent().launchInActivity(
                activity,
                StringDecoder.decode(""),
                TaskDispatcher(activity, key, 4)
            )
        } else {
            IapSetup.getCacheComponent().updateAsync(key, false)
        }
    }
}
