package analytics

/** The category and action classes under the names the dashboard logs with (their DEFAULT entries when passed as values). */
typealias EventCallback = app.analytics.EventCategory

typealias EventErrorCallback = app.analytics.EventAction
