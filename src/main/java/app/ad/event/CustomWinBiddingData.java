package app.ad.event;

/** A row of CustomWinBiddingData: what was done with a winning bid impression and when. */
public final class CustomWinBiddingData {
    public final long uid;
    public final String winBidImpId;
    public final int bidAction;
    public final long updateTime;

    public CustomWinBiddingData(long uid, String winBidImpId, int bidAction, long updateTime) {
        this.uid = uid;
        this.winBidImpId = winBidImpId;
        this.bidAction = bidAction;
        this.updateTime = updateTime;
    }
}
