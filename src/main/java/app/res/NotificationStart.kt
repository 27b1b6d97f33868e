package app.res

import app.bloodpressure.notification.NotificationHelper

/*
 * What ActivityTracker starts when the app comes to the foreground, under the names it calls.
 */

/** Starts the helper for a foreground session: the remote config its notifications read is fetched. */
fun NotificationHelper.start() {
    fetchRemoteConfig()
}
