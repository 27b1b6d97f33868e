/*
 * Shows an alarm notification whose action code is picked from the request's duration, then marks
 * the ringer preference active and schedules a delayed handler message ten minutes out. When
 * notifications are disabled it only logs analytics events and changes no state.
 */
package app.bloodpressure.notification

import app.binding2.areNotificationsDisabled
import app.entity.AlarmTime
import app.chart.AlarmRinger
import app.strings.StringDecoder
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.model2.AppConstants

class ReportCoroutine(val service: NotificationHelper, val request: AlarmTime) {
    suspend fun run() {
        AnalyticsLogger.logEvent(StringDecoder.decode(""),
            null, EventCategory.DEFAULT, EventAction.DEFAULT)
        if (!areNotificationsDisabled()) {
            // A duration that matches none of the four constants shows no notification, but the
            // active flag and the timer below are still set.
            when (request.duration) {
                AppConstants.SHORT.value -> {
                    service.showNotification(ActionCode.ALARM_SHORT, request)
                }
                AppConstants.MEDIUM.value -> {
                    service.showNotification(ActionCode.ALARM_MEDIUM, request)
                }
                AppConstants.LONG.value -> {
                    service.showNotification(ActionCode.ALARM_LONG, request)
                }
                AppConstants.EXTENDED.value -> {
                    service.showNotification(ActionCode.ALARM_EXTENDED, request)
                }
            }

            AlarmRinger.preferenceStore.active = true
            // Removing any pending 353401 first means repeated alarms restart the ten-minute delay
            // (10 * 60 * 1000 = 600000 ms) instead of queuing several messages.
            if (service.handler.hasMessages(353401)) {
                service.handler.removeMessages(353401)
            }
            service.handler.sendEmptyMessageDelayed(353401, 10 * 60 * 1000L)
        } else {
            val e = StringDecoder.decode("")

            AnalyticsLogger.logEvent(
                StringDecoder.decode(""),
                linkedMapOf(
                    Pair(AnalyticsLogger.PARAM_MESSAGE, e)
                ), EventCategory.DEFAULT, EventAction.DEFAULT
            )
        }
    }
}
