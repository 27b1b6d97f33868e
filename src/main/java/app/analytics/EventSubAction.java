package app.analytics;

import java.util.Locale;

/**
 * The step of the start flow an event belongs to; value is sent as the event's type.
 */
public enum EventSubAction {
    FIRST,
    SECOND;

    public final String value;

    EventSubAction() {
        this.value = name().toLowerCase(Locale.ROOT);
    }
}
