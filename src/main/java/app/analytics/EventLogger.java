/*
 * Thin static forwarders that turn a channel, priority and record state into the category, action
 * and type that AnalyticsLogger takes. The singleton instance holds no state, so callers can use
 * either it or the static methods.
 */
package app.analytics;

import java.util.LinkedHashMap;

/**
 * Screen events logged by channel and priority; everything goes through AnalyticsLogger.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    /**
     * The parameter map goes to logEvent2 as given. With the single MAIN channel and NORMAL
     * priority, this sends category DEFAULT and action DEFAULT.
     */
    public static void logEvent(String name, LinkedHashMap<String, String> params, LogChannel channel, LogPriority priority) {
        AnalyticsLogger.logEvent2(name, params, channel.category, priority.action);
    }

    /**
     * The state picks the type: EMPTY sends EventType.EMPTY and HAS_RECORDS sends NON_EMPTY.
     */
    public static void logStateEvent(String name, LogChannel channel, LogPriority priority, RecordState state) {
        AnalyticsLogger.logWithType(name, channel.category, priority.action, state.type);
    }

    public static void logWithType(String name, EventCategory category, EventAction action, EventType type) {
        AnalyticsLogger.logWithType(name, category, action, type);
    }
}
