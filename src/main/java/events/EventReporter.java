package events;

import app.analytics.AnalyticsLogger;

import java.util.LinkedHashMap;

/**
 * Reports an analytics event from a binding: the origin and target give its category and action.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String name, LinkedHashMap<String, String> params, EventOrigin origin, EventTarget target) {
        AnalyticsLogger.logEvent(name, params, origin.category, target.action);
    }
}
