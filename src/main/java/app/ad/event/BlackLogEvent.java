package app.ad.event;

/** A row of BlackLogEvent: an event name that is not reported. */
public final class BlackLogEvent {
    public final long uid;
    public final String eventName;

    public BlackLogEvent(long uid, String eventName) {
        this.uid = uid;
        this.eventName = eventName;
    }
}
