package app.chart;

import java.util.List;

/**
 * The Conversion row of the ad database: its id, the aeo and ltv value lists, and the thresholds
 * (null when none are stored).
 */
public final class ChartUpdateCallback {
    public final long eee;
    public final List EE;
    public final Thresholds O;
    public final List LLL;

    public ChartUpdateCallback(long id, List aeo, Thresholds thresholds, List ltv) {
        this.eee = id;
        this.EE = aeo;
        this.O = thresholds;
        this.LLL = ltv;
    }

    /** The thresholds under the name the ad revenue code reads (vo = value optimisation). */
    public Thresholds getVo() {
        return O;
    }

    public List getAeo() {
        return EE;
    }

    public List getLtv() {
        return LLL;
    }
}
