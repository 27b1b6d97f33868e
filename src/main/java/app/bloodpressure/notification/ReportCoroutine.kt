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
            when (request.duration) {
                AppConstants.SHORT.value -> {
                    NotificationHelper.showNotification(service, ActionCode.TITLE_ONLY, request)
                }
                AppConstants.MEDIUM.value -> {
                    NotificationHelper.showNotification(service, ActionCode.SUMMARY, request)
                }
                AppConstants.LONG.value -> {
                    NotificationHelper.showNotification(service, ActionCode.CONTENT, request)
                }
                AppConstants.EXTENDED.value -> {
                    NotificationHelper.showNotification(service, ActionCode.PROGRESS, request)
                }
            }

            AlarmRinger.preferenceStore.active = true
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
