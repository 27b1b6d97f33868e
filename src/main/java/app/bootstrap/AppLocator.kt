package app.bootstrap

/**
 * The service locator under the name the bootstrap code uses; everything is IapSetup's. (Kotlin,
 * so that Kotlin callers of an instance, such as AppInitializer.helper, see IapSetup's members.)
 */
open class AppLocator : IapSetup()
