package app.analytics;

/**
 * Whether a screen had records when it was shown; sent as the event's type.
 */
public enum RecordState {
    EMPTY(EventAction2.EMPTY),
    HAS_RECORDS(EventAction2.NON_EMPTY);

    public final EventAction2 type;

    RecordState(EventAction2 type) {
        this.type = type;
    }
}
