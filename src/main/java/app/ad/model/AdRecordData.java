package app.ad.model;

/** A row of AdRecordData: one ad action (request, show, click, ...) of an ad unit. */
public final class AdRecordData {
    public final long uid;
    public final String adId;
    public final String adSource;
    public final int action;
    public final long time;
    public final String model;
    public final int isCb;

    public AdRecordData(long uid, String adId, String adSource, int action, long time, String model, int isCb) {
        this.uid = uid;
        this.adId = adId;
        this.adSource = adSource;
        this.action = action;
        this.time = time;
        this.model = model;
        this.isCb = isCb;
    }
}
