package events;

import app.analytics.EventCategory;

/**
 * The category a binding's events are reported under.
 */
public final class EventOrigin {
    public static final EventOrigin INSTANCE = new EventOrigin();

    public final EventCategory category = EventCategory.DEFAULT;

    private EventOrigin() {
    }
}
