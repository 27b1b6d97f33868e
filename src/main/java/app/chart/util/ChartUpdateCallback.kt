package app.chart.util

import app.notification.SyncScheduler

/**
 * A task posted to a view by number. 5: notifications were allowed and the permission's flag is
 * stored; the ongoing notification is put up again.
 */
class ChartUpdateCallback(@JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            5 -> SyncScheduler.showNotification()
        }
    }
}
