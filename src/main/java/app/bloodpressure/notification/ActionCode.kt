package app.bloodpressure.notification

/**
 * What a notification shows or where an action came from. The first entries are the notification
 * layouts, in the order NotificationHelper.showNotification picks its widget by ordinal; code is
 * the number put in intents and stored in the notification history.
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
    ALARM,
    DETAIL,
    PLACEHOLDER,
    COMPARISON,
    ELAPSED_TIME,
    ALARM_REPEAT,
    ALARM_SNOOZE,
    ALARM_LATE,
    ALARM_DETAIL,
    ALARM_SHORT,
    ALARM_MEDIUM,
    ALARM_LONG,
    ALARM_EXTENDED,
    TIMED,
    NONE,
    GENERAL,
    NOTIFICATION_MORNING,
    NOTIFICATION_NOON,
    NOTIFICATION_EVENING,
    POPUP_MORNING,
    POPUP_NOON,
    POPUP_EVENING,
    FULL_SCREEN_MORNING,
    FULL_SCREEN_NOON,
    FULL_SCREEN_EVENING,
    MEASURE,
    MEDICINE,
    RECORD,
    REPORT,
    TIP,
    NOTIFICATION_ARTICLE,
    NOTIFICATION_REPORT,
    NOTIFICATION_SUMMARY,
    BLOOD_PRESSURE,
    PULSE,
    WEIGHT,
    HEART_RATE,
    SLEEP,
    TEMPERATURE,
    GLUCOSE,
    ACTIVITY,
    OXYGEN,
    MEAL,
    MEDICATION,
    MEASUREMENT_RANGE,
    GOAL;

    @JvmField
    val code: Int = ordinal

    fun getActionCode(): Int = code
}
