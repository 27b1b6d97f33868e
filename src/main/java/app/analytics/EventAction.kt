package app.analytics

/**
 * Action of an analytics event; the first five map to the EventSource entries FIRST..FIFTH in AnalyticsLogger.
 */
enum class EventAction {
    DEFAULT,
    APP_CLICK,
    CLOSE,
    INSTANCE,
    VIEW,
    ACTION,
    APP_OPEN,
    OPEN,
    SHOW,
    DISPLAY,
    CLICK,
    CALLBACK,
    EVENT,
    STARTUP,
    CLICK_SAVE,
    DAILY_CHECK,
    ERROR;

    /** The class name passed as a value (Kotlin callers write `EventAction` alone) stands for DEFAULT. */
    companion object
}
