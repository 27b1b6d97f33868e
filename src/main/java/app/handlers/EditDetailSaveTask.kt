/*
 * Suspends while the cache component loads the entry for key on IO, then stores the outcome
 * through updateAsync, as true or false. On success it also logs an analytics event labelled
 * EDIT_DETAIL. It then starts ConfigSync in the activity with a TaskDispatcher built from the same
 * key and 3. It must be called from a coroutine.
 */
package app.handlers

import app.analytics.AnalyticsLogger
import app.analytics.EventAction.DEFAULT as EventAction
import app.analytics.EventCategory.DEFAULT as EventCategory
import app.analytics.EventLabel
import app.bootstrap.IapSetup
import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity
import app.strings.StringDecoder
import app.chart.ConfigSync
import app.ui.TaskDispatcher

class EditDetailSaveTask(private val activity: EditDetailListActivity) {

    suspend fun run() {
        val key = StringDecoder.decode("")
        val configSync = IapSetup.getCacheComponent()
        val loaded = configSync.loadOnIo(key)

        // The boolean from loadOnIo decides both the branch taken and the value written back for
        // the same key.
        if (loaded) {
            IapSetup.getCacheComponent().updateAsync(key, true)

            val logger = AnalyticsLogger.INSTANCE
            val event = StringDecoder.decode("")
            val category = EventCategory
            val action = EventAction
            val label = EventLabel.EDIT_DETAIL
            AnalyticsLogger.logWithFrom(event, category, action, label)

            val launchSync = IapSetup.getCacheComponent()
            val launchKey = StringDecoder.decode("")
            // The dispatcher gets the same key that was loaded, so its work ties back to this
            // entry.
            ConfigSync.launchInActivity(launchSync, activity, launchKey, TaskDispatcher(activity, key, 3))
        } else {
            IapSetup.getCacheComponent().updateAsync(key, false)
        }
    }
}
