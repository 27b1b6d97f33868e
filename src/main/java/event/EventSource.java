package event;

import java.util.Locale;

/**
 * Source of an event record sent by AnalyticsSync; id is what is sent.
 */
public enum EventSource {
    DEFAULT,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    AD,
    CALLBACK,
    APP,
    sdk,
    type,
    bidding,
    instance;

    public final String id;
    public final String key;
    public final String value;

    EventSource() {
        this.id = name().toLowerCase(Locale.ROOT);
        this.key = name().toLowerCase(Locale.ROOT);
        this.value = name().toLowerCase(Locale.ROOT);
    }
}
