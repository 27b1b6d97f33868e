package app.model2

/**
 * What a notification, shortcut or widget tap asks StartActivity and MainActivity to open. The
 * number goes into the launch intent; code, id and action are that number under the callers'
 * names.
 */
enum class NotificationAction {
    DEFAULT_NOTIFICATION,
    MAIN,
    HISTORY,
    PROFILE,
    SHORTCUT,
    WIDGET,
    RESIDENT,
    HOME_FIRST,
    HOME_SECOND,
    HOME_THIRD,
    HOME_FOURTH,
    HOME_FIFTH,
    MENU_FIRST,
    MENU_SECOND,
    SCHEDULE_FIRST,
    SCHEDULE_SECOND,
    REMINDER,
    REMINDER_1,
    REMINDER_2,
    REMINDER_3,
    REMINDER_4,
    ALARM,
    DAILY,
    WEEKLY,
    MONTHLY,
    RANGE,
    SUMMARY,
    PUSH_1,
    PUSH_2,
    PUSH_3,
    PUSH_4,
    PUSH_5,
    PUSH_6,
    PUSH_7,
    PUSH_8,
    ACTION_1,
    ACTION_2,
    ACTION_3,
    ACTION_4,
    ACTION_5,
    ACTION_6,
    ACTION_7,
    ACTION_8,
    ACTION_9,
    ACTION_10,
    ACTION_11,
    ACTION_12,
    ACTION_13,
    ACTION_14,
    ALERT,
    BACKUP,
    DISMISS,
    EXPORT,
    GOAL,
    LATER,
    REMIND,
    SKIP,
    SNOOZE,
    SYNC,
    OPEN_APP,
    RATE,
    SHARE;

    @JvmField
    val code: Int = ordinal

    @JvmField
    val id: Int = ordinal

    @JvmField
    val action: Int = ordinal

    fun getAction(): Int = action
}
