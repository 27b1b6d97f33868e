/*
 * Shows a single TIMED notification for the given state, sets the ringer preference active and
 * restarts the ten-minute delayed handler message. When notifications are disabled it logs an
 * analytics event tagged with the timer event type and changes nothing else.
 */
package app.bloodpressure.notification

import app.binding2.areNotificationsDisabled
import app.strings.StringDecoder
import app.chart.AlarmRinger
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import app.model2.MutableState

class TimedReportCoroutine(val service: NotificationHelper, val request: MutableState) {
    suspend fun run() {
        AnalyticsLogger.logEvent(StringDecoder.decode(""),
            null, EventCategory.DEFAULT, EventAction.DEFAULT)
        if (!areNotificationsDisabled()) {
                    service.showNotification(ActionCode.TIMED, state = request)
            AlarmRinger.preferenceStore.active = true
            // This is the same cancel-then-send as the alarm path, so alarm and timer runs share
            // one pending 353401 message and the later run resets the delay.
            if (service.handler.hasMessages(353401)) {
                service.handler.removeMessages(353401)
            }
            service.handler.sendEmptyMessageDelayed(353401, 10 * 60 * 1000L)
        } else {
            val e = StringDecoder.decode("")
            val a = EventType.TIMER.value

            AnalyticsLogger.logEvent(
                StringDecoder.decode(""),
                linkedMapOf(
                    Pair(AnalyticsLogger.PARAM_TYPE, a),
                    Pair(AnalyticsLogger.PARAM_MESSAGE, e)
                ),
                EventCategory.DEFAULT,
                EventAction.DEFAULT
            )
        }
    }
}
