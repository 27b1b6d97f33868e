package app.analytics;

/**
 * Priority of an EventLogger event; it is logged under its action.
 */
public enum LogPriority {
    NORMAL(EventAction.DEFAULT);

    public final EventAction action;

    LogPriority(EventAction action) {
        this.action = action;
    }
}
