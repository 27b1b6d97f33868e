package app.ad.model;

/** The CBiddingRule row: the intervals of the bidding task. */
public final class CBiddingRule {
    public final long uid;
    public final int taskInterval;
    public final int initInterval;

    public CBiddingRule(long uid, int taskInterval, int initInterval) {
        this.uid = uid;
        this.taskInterval = taskInterval;
        this.initInterval = initInterval;
    }
}
