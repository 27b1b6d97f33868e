/*
 * Handles two broadcast actions, told apart by the intent's action string. The first reads an Int
 * extra naming the reminder surface that was closed, logs a matching analytics close event and,
 * for some surfaces, cancels pending notification updates. The second reads a serializable extra,
 * which can be an AlarmTime or a MutableState. It shows a reminder only when the current hour and
 * minute match that payload's time. An AlarmTime is also passed to the storage component's
 * scheduling first, and any exception in this branch makes the storage component reschedule all
 * alarms.
 */
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventType
import app.analytics.EventCategory
import app.binding2.AppContextHolder
import app.bloodpressure.notification.ActionCode
import app.bloodpressure.notification.NotificationHelper
import app.bootstrap.IapSetup
import app.entity.AlarmTime
import app.model2.MutableState
import app.strings.StringDecoder
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Keeps no per-instance state, so each broadcast is handled on its own within a single onReceive
 * call.
 */
class ReminderReceiver : BroadcastReceiver() {

    companion object{
        // Int extra telling which reminder surface the close came from
        @JvmField
        var extraKey = StringDecoder.decode("")
    }
    /**
     * A null intent does nothing at all.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // Branches are tried in order and the first action that matches wins. Any other action
            // reaches the empty else branch and is ignored.
            when(it.action){
                StringDecoder.decode("") ->{
                    // A missing extra gives 0, which is logged only if some ActionCode carries
                    // that code. A value that matches no code falls through the whole chain and
                    // logs nothing.
                    val from = it.getIntExtra(extraKey, 0)
                    // Single-type surfaces use logWithType. Surface-plus-detail codes use
                    // logDetailedEvent with the surface first, then the time of day or content
                    // kind. For example, POPUP_NOON is logged as POPUP, NOON.
                    if(from == ActionCode.GENERAL.code){
                        AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.GENERAL)
                    }else if(from == ActionCode.NOTIFICATION_MORNING.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.NOTIFICATION, EventType.MORNING)
                    }else if(from == ActionCode.NOTIFICATION_NOON.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.NOTIFICATION, EventType.NOON)
                    }else if(from == ActionCode.NOTIFICATION_EVENING.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.NOTIFICATION, EventType.EVENING)
                    }else if(from == ActionCode.POPUP_MORNING.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.POPUP, EventType.MORNING)
                    }else if(from == ActionCode.POPUP_NOON.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.POPUP, EventType.NOON)
                    }else if(from == ActionCode.POPUP_EVENING.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.POPUP, EventType.EVENING)
                    }else if(from == ActionCode.FULL_SCREEN_MORNING.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.FULL_SCREEN, EventType.MORNING)
                    }else if(from == ActionCode.FULL_SCREEN_NOON.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.FULL_SCREEN, EventType.NOON)
                    }else if(from == ActionCode.FULL_SCREEN_EVENING.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.FULL_SCREEN, EventType.EVENING)
                    }else if(from == ActionCode.MEASURE.code){
                        AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.MEASURE)
                        // Only the measure, medicine, record, report and tip closes also cancel
                        // pending notification updates. Every other code only logs.
                        NotificationHelper.getInstance().cancelPendingUpdates()
                    }else if(from == ActionCode.MEDICINE.code){
                        AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.MEDICINE)
                        NotificationHelper.getInstance().cancelPendingUpdates()
                    }else if(from == ActionCode.RECORD.code){
                        AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.RECORD)
                        NotificationHelper.getInstance().cancelPendingUpdates()
                    }else if(from == ActionCode.REPORT.code){
                        AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.REPORT)
                        NotificationHelper.getInstance().cancelPendingUpdates()
                    }else if(from == ActionCode.TIP.code){
                        AnalyticsLogger.logWithType(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.TIP)
                        NotificationHelper.getInstance().cancelPendingUpdates()
                    }else if(from == ActionCode.NOTIFICATION_REPORT.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.NOTIFICATION, EventType.REPORT)
                    }else if(from == ActionCode.NOTIFICATION_ARTICLE.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.NOTIFICATION, EventType.ARTICLE)
                    }else if(from == ActionCode.NOTIFICATION_SUMMARY.code){
                        AnalyticsLogger.logDetailedEvent(StringDecoder.decode(""), EventCategory.REMINDER, EventAction.CLOSE, EventType.NOTIFICATION, EventType.SUMMARY)
                    }
                }
                StringDecoder.decode("") ->{
                    val context = context ?: AppContextHolder.getContext()
                    // The try block covers reading the extra, scheduling and the time check, so a
                    // failure in any of them ends in the recovery path below.
                    try {
                        // A missing extra gives null, which is neither payload type, so nothing
                        // happens and no exception is raised.
                        val data = it.getSerializableExtra(StringDecoder.decode(""))
                        if(data is AlarmTime){
                            // This call runs before the minute check, so it happens for every
                            // AlarmTime payload even when no reminder is shown.
                            IapSetup.getStorageComponent().scheduleAlarm(data)
                            // The calendar is set to the current time. For example, with an alarm
                            // at 8:30, a delivery at 8:31 fails the minute test and shows nothing,
                            // while a delivery at 8:30 shows the reminder.
                            val calendar = Calendar.getInstance()
                            val minutes = Date()
                            calendar.setTime(minutes)
                            // Only show the reminder when the alarm fires at its own minute
                            if(calendar.get(Calendar.HOUR_OF_DAY) == data.hour && calendar.get(Calendar.MINUTE) == data.minute){
                                val helper = NotificationHelper.getInstance()
                                // The reminder is started in the helper's coroutine scope, so
                                // onReceive returns without waiting for it to finish.
                                helper.scope.launch {
                                    helper.showReminder(data)
                                }
                            }

                        }else if(data is MutableState){
                            val calendar = Calendar.getInstance()
                            val minutes = Date()
                            calendar.setTime(minutes)

                            if(calendar.get(Calendar.HOUR_OF_DAY) == data.policy.hour && calendar.get(Calendar.MINUTE) == data.policy.minute){
                                val helper = NotificationHelper.getInstance()
                                helper.scope.launch {
                                    helper.showReminder(data)
                                }
                            }
                        }
                    }catch (e : Exception){
                        // Any exception, including a failed read of the extra, is answered by
                        // rescheduling all alarms rather than passing the error on.
                        IapSetup.getStorageComponent().rescheduleAlarms()
                    }
                }
                else -> {}
            }
        }

    }
}
