package callbacks

/**
 * The application's callback for the foreground service. It provides no notification of its own,
 * so the service shows the default ongoing notification.
 */
object DefaultCallback
