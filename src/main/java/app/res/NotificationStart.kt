package app.res

import app.bloodpressure.notification.NotificationHelper

/*
 * What ActivityTracker starts when the app comes to the foreground, under the names it calls.
 */

/** The helper's lazy holder; reading it is enough to load NotificationHelper. */
val NotificationHelper.Companion.config: Lazy<NotificationHelper>
    get() = NotificationHelper.lazyHolder

/** Starts the helper for a foreground session: the remote config its notifications read is fetched. */
fun NotificationHelper.start() {
    fetchRemoteConfig()
}
