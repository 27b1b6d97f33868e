package app.analytics;

/**
 * Channel of an EventLogger event; it is logged under its category.
 */
public enum LogChannel {
    MAIN(EventCategory.DEFAULT);

    public final EventCategory category;

    LogChannel(EventCategory category) {
        this.category = category;
    }
}
