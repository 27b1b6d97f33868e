package app.analytics;

/**
 * Whether a screen had records when it was shown; sent as the event's type.
 */
public enum RecordState {
    EMPTY(EventType.EMPTY),
    HAS_RECORDS(EventType.NON_EMPTY);

    public final EventType type;

    RecordState(EventType type) {
        this.type = type;
    }
}
