package app.ad.event;

/** A row of LogEvent: one analytics event waiting to be uploaded. */
public final class LogEvent {
    public final String eventName;
    public final String eventCate;
    public final String eventAction;
    public final long eventStamp;
    public final String eventExtra1;
    public final String eventExtra2;
    public final String eventExtra3;
    public final String eventExtra4;
    public final String eventExtra5;
    public final String eventExtraJson;
    public final Double eventValue;
    public final String eventTransactionId;
    public final String eventCurrency;
    public final String eventPlatform;
    public final int eventJsonType;
    public final String eTag;
    public final long uid;

    public LogEvent(String eventName, String eventCate, String eventAction, long eventStamp, String eventExtra1, String eventExtra2, String eventExtra3, String eventExtra4, String eventExtra5, String eventExtraJson, Double eventValue, String eventTransactionId, String eventCurrency, String eventPlatform, int eventJsonType, String eTag, long uid) {
        this.eventName = eventName;
        this.eventCate = eventCate;
        this.eventAction = eventAction;
        this.eventStamp = eventStamp;
        this.eventExtra1 = eventExtra1;
        this.eventExtra2 = eventExtra2;
        this.eventExtra3 = eventExtra3;
        this.eventExtra4 = eventExtra4;
        this.eventExtra5 = eventExtra5;
        this.eventExtraJson = eventExtraJson;
        this.eventValue = eventValue;
        this.eventTransactionId = eventTransactionId;
        this.eventCurrency = eventCurrency;
        this.eventPlatform = eventPlatform;
        this.eventJsonType = eventJsonType;
        this.eTag = eTag;
        this.uid = uid;
    }
}
