package app.bootstrap;

/**
 * The service locator under the name the bootstrap code uses; everything is IapSetup's.
 */
public class AppLocator extends IapSetup {
}
