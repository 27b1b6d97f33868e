package app.binding2

/**
 * Feature switches under the name the config sync code calls them by.
 */
object FeatureFlags {
    @JvmStatic
    fun isFeatureEnabled(): Boolean = app.binding2.isFeatureEnabled()
}
