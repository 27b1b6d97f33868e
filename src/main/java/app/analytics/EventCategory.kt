package app.analytics

/**
 * Category of an analytics event; the first ten map to the AnalyticsDefaults placements FIRST..TENTH in AnalyticsLogger.
 */
enum class EventCategory {
    DEFAULT,
    NVS,
    REMINDER,
    INSTANCE,
    APP,
    DIALOG,
    SETTINGS,
    CATEGORY,
    GENERAL,
    EVENT,
    NOTIFICATION,
    P_HOME,
    AD,
    AD_CACHE,
    DASHBOARD,
    PUSH;

    /** The class name passed as a value (Kotlin callers write `EventCategory` alone) stands for DEFAULT. */
    companion object
}
