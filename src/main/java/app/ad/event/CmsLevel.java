package app.ad.event;

/** A row of CmsLevel: the value that a named event is worth. */
public final class CmsLevel {
    public final long uid;
    public final String name;
    public final String eventName;
    public final double value;

    public CmsLevel(long uid, String name, String eventName, double value) {
        this.uid = uid;
        this.name = name;
        this.eventName = eventName;
        this.value = value;
    }
}
