/*
 * Runs the config sync check on the IO dispatcher. If it returns an enabled result, mode ordinals
 * 4–6 and 15–17 load and update, and any other mode shows a notification.
 */
package app.bloodpressure.notification

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshScheduler(private val context: NotificationHelper) {

    suspend fun run() {
        val config = withContext(Dispatchers.IO) {
            context.configLoader.syncCheck(context.configLoader.scope)
        }

        val checkResult = config ?: return

        if (!checkResult.enabled) return

        when (checkResult.mode.ordinal) {
            4, 5, 6, 15, 16, 17 -> {
                context.loadAndUpdate(checkResult.mode)
            }
            else -> {
                context.showNotification(checkResult.mode)
            }
        }
    }
}
