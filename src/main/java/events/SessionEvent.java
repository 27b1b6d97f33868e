package events;

/**
 * A recorded session event, ordered by when it happened (newest first in the report lists).
 */
public final class SessionEvent {
    public final String name;
    public final Long timestamp;

    public SessionEvent(String name, Long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
