package app.bloodpressure.notification

/**
 * The notification kinds. There are eighteen, in the order NotificationHelper.showNotification
 * picks its widget (and its analytics label) by ordinal; code is the number put in intents (the
 * delete intent that ReminderReceiver reads) and stored in the notification history.
 *
 * The entries carry the names of their layouts. The same kinds are named by what starts them: the
 * engagement checks of SyncGate (the setting each check reads is the one the widget's tap reads),
 * the alarm reminders of ReportCoroutine and TimedReportCoroutine, and the dismissal analytics of
 * ReminderReceiver; those names are the companion's fields below. NONE is no notification.
 */
enum class ActionCode {
    READING,
    READING_STATUS,
    LATEST_RECORD,
    IMAGE_ROTATOR,
    BITMAP,
    VALUE,
    TAGGED_BITMAP,
    TITLE_ONLY,
    SUMMARY,
    CONTENT,
    PROGRESS,
    REMINDER,
    DETAIL,
    PLACEHOLDER,
    COMPARISON,
    ELAPSED_TIME,
    HISTORY,
    CHART,
    NONE;

    @JvmField
    val code: Int = ordinal

    fun getActionCode(): Int = code

    companion object {
        // engagement checks (SyncGate.shouldSyncX reads the setting of the same slot)
        @JvmField val TEMPERATURE = READING
        @JvmField val SLEEP = READING_STATUS
        @JvmField val WEIGHT = LATEST_RECORD
        @JvmField val HEART_RATE = IMAGE_ROTATOR
        @JvmField val GLUCOSE = BITMAP
        @JvmField val MEASUREMENT_RANGE = VALUE
        @JvmField val ACTIVITY = TAGGED_BITMAP
        @JvmField val OXYGEN = REMINDER
        @JvmField val GOAL = PLACEHOLDER
        @JvmField val MEAL = COMPARISON
        @JvmField val MEDICATION = ELAPSED_TIME
        @JvmField val BLOOD_PRESSURE = HISTORY
        @JvmField val PULSE = CHART

        // alarm reminders by duration, and the timed one
        @JvmField val ALARM_SHORT = TITLE_ONLY
        @JvmField val ALARM_MEDIUM = SUMMARY
        @JvmField val ALARM_LONG = CONTENT
        @JvmField val ALARM_EXTENDED = PROGRESS
        @JvmField val TIMED = DETAIL
        @JvmField val ALARM = TITLE_ONLY
        @JvmField val ALARM_REPEAT = SUMMARY
        @JvmField val ALARM_SNOOZE = CONTENT
        @JvmField val ALARM_LATE = PROGRESS
        @JvmField val ALARM_DETAIL = DETAIL

        // dismissal analytics of ReminderReceiver
        @JvmField val GENERAL = READING
        @JvmField val NOTIFICATION_MORNING = READING_STATUS
        @JvmField val NOTIFICATION_NOON = LATEST_RECORD
        @JvmField val NOTIFICATION_EVENING = IMAGE_ROTATOR
        @JvmField val POPUP_MORNING = BITMAP
        @JvmField val POPUP_NOON = VALUE
        @JvmField val POPUP_EVENING = TAGGED_BITMAP
        @JvmField val MEASURE = TITLE_ONLY
        @JvmField val MEDICINE = SUMMARY
        @JvmField val RECORD = CONTENT
        @JvmField val REPORT = PROGRESS
        @JvmField val NOTIFICATION_REPORT = REMINDER
        @JvmField val TIP = DETAIL
        @JvmField val NOTIFICATION_ARTICLE = PLACEHOLDER
        @JvmField val NOTIFICATION_SUMMARY = COMPARISON
        @JvmField val FULL_SCREEN_MORNING = ELAPSED_TIME
        @JvmField val FULL_SCREEN_NOON = HISTORY
        @JvmField val FULL_SCREEN_EVENING = CHART
    }
}
