/*
 * Runs as a coroutine body for SelectionFragment. It loads a boolean for a decoded key from the
 * cache component and writes the same result back under that key. Only when the result is true
 * does it also log an analytics event and launch a config flow in the host activity with a
 * TaskDispatcher.
 */
package app.ui

import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.EventLabel
import app.bootstrap.IapSetup
import app.chart.ConfigSync
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import app.ui.TaskDispatcher as ReminderCallback

class PrefCheckCoroutine(val owner: SelectionFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val key = StringDecoder.decode("")
        val loadResult = IapSetup.cacheComponent.loadOnIo(key)

        // Both branches store the loaded value, true or false, under the same key.
        if (loadResult) {

            IapSetup.cacheComponent.updateAsync(key, true)
            AnalyticsLogger.logWithFrom(StringDecoder.decode(""),
                EventCategory.DEFAULT,
                EventAction.DEFAULT,
                EventLabel.SELECTION)

            // The launch is skipped when the fragment is no longer attached to an activity.
            owner.activity?.let {

                ConfigSync.launchInActivity(IapSetup.cacheComponent, it, StringDecoder.decode(""), ReminderCallback(owner, key, 1));


            }
        } else {


            IapSetup.cacheComponent.updateAsync(key, false)
        }

    }

}
