// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the categories of SDK logging.
// Only the constants the app uses.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS,
    DEVELOPER_ERRORS
}
