package app.chart.util

import app.bloodpressure.notification.NotificationHelper
import app.bloodpressure.notification.RefreshScheduler
import kotlinx.coroutines.launch

/**
 * A task posted by number. 18: the user left for the home screen or the recent apps
 * (ScreenActionReceiver); the engagement check runs and may put up a notification, as it does when
 * the screen comes on (ConfigSyncReceiver).
 */
class IndexedTask(@JvmField val index: Int) : Runnable {

    override fun run() {
        when (index) {
            18 -> {
                val helper = NotificationHelper.getInstance()
                helper.scope.launch { RefreshScheduler(helper).run() }
            }
        }
    }
}
