package app.registry

/**
 * The app-wide registry object; callers only need its single instance.
 */
object AppRegistry
