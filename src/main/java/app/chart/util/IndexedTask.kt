package app.chart.util

import app.bloodpressure.notification.NotificationHelper
import app.bloodpressure.notification.RefreshScheduler
import app.notification.SyncScheduler
import kotlinx.coroutines.launch

/**
 * A task posted by number. 5: notifications were allowed in the system settings
 * (PermissionChecker.postSettingsResult); the ongoing shortcut notification goes up, as it does
 * when the permission is granted in the app. 18: the user left for the home screen or the recent
 * apps (ScreenActionReceiver); the engagement check runs and may put up a notification, as it does
 * when the screen comes on (ConfigSyncReceiver).
 */
class IndexedTask(@JvmField val index: Int) : Runnable {

    override fun run() {
        when (index) {
            5 -> SyncScheduler.showNotification()
            18 -> {
                val helper = NotificationHelper.getInstance()
                helper.scope.launch { RefreshScheduler(helper).run() }
            }
        }
    }
}

/** The name PermissionChecker posts the task under. */
typealias ChartUpdateCallback = IndexedTask
