package app.ad.model;

/** A row of CBiddingData: a bid of one ad source and how long it stays valid. */
public final class CBiddingData {
    public final long uid;
    public final String adSource;
    public final int num;
    public final String adId;
    public final String model;
    public final long validTime;

    public CBiddingData(long uid, String adSource, int num, String adId, String model, long validTime) {
        this.uid = uid;
        this.adSource = adSource;
        this.num = num;
        this.adId = adId;
        this.model = model;
        this.validTime = validTime;
    }
}
