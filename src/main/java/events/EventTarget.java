package events;

import app.analytics.EventAction;

/**
 * The action a binding's events are reported with.
 */
public final class EventTarget {
    public static final EventTarget INSTANCE = new EventTarget();

    public final EventAction action = EventAction.DEFAULT;

    private EventTarget() {
    }
}
