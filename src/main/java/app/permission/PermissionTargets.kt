package app.permission

/**
 * What the home page's permission launcher asks for: the notification permission, and the app's
 * settings screen when that request cannot be launched.
 */
object PermissionTargets {
    @JvmField
    val primary = ConfigHolder.DEFAULT

    @JvmField
    val fallback = ConfigHolder.APP_SETTINGS
}
