package app.ad.event;

/** The CmsConfig row: how often the keep-alive event is sent and its allowed deviation. */
public final class CmsConfig {
    public final long uid;
    public final int aliveInterval;
    public final int aliveDeviation;

    public CmsConfig(long uid, int aliveInterval, int aliveDeviation) {
        this.uid = uid;
        this.aliveInterval = aliveInterval;
        this.aliveDeviation = aliveDeviation;
    }
}
