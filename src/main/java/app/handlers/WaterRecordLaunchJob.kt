/*
 * Runs the read-and-store flag check for WaterRecordActivity. When the flag is true, it logs
 * WATER_RECORD and launches a TaskDispatcher with the activity, the key and 6. The class is itself
 * a suspend (CoroutineScope) -> Unit, so an instance can be passed straight to a coroutine builder
 * as its block. invoke ignores the scope and calls run.
 */
package app.handlers

import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.bootstrap.IapSetup
import app.strings.StringDecoder
import app.ui.TaskDispatcher
import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity
import kotlinx.coroutines.CoroutineScope

class WaterRecordLaunchJob(private val activity: WaterRecordActivity, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    // Launched as the block of the screen's view-model scope.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val key = StringDecoder.decode("")
        val jobFlag = IapSetup.getCacheComponent().loadOnIo(key)
        if (jobFlag) {
            IapSetup.getCacheComponent().updateAsync(key, true)
            AnalyticsLogger.logWithFrom(
                StringDecoder.decode(""),
                EventCategory,
                EventAction,
                EventLabel.WATER_RECORD
            )
            IapSetup.getCacheComponent().launchInActivity(
                activity,
                StringDecoder.decode(""),
                TaskDispatcher(activity, key, 6)
            )
        } else {
            // A false flag is stored back as false, and nothing is logged or launched.
            IapSetup.getCacheComponent().updateAsync(key, false)
        }
    }
}
