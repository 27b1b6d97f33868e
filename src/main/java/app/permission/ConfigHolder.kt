package app.permission

/**
 * What PermissionContract asks for; it switches on the ordinal, so keep the order.
 */
enum class ConfigHolder {
    /** All-files access for this package (storage permissions before Android 11). */
    ALL_FILES,

    /** The general all-files access settings screen, when the package one cannot be opened. */
    MEDIA,

    /** Notifications: the runtime permission once (Android 13+), then the app's notification settings. */
    DEFAULT,

    /** The app's details settings screen, checked by whether notifications are enabled. */
    APP_SETTINGS,

    /** Exact alarms (Android 12+). */
    EXACT_ALARM,

    /** The steps permission (Android 10+) once, then the app's details settings screen. */
    ACTIVITY
}

/** The name the start screen launches the contract with. */
typealias PermissionRequest = ConfigHolder
