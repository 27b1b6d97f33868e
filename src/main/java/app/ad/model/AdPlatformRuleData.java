/*
 * Holds one row of counters for an ad source: requests and failures, shows, clicks, material
 * requests and their failures, and isCb as stored. Every field is final and set once in the
 * constructor.
 */
package app.ad.model;

/** A row of AdPlatformRuleData: request, fill and click counts of one ad source. */
public final class AdPlatformRuleData {
    public final long uid;
    public final String adSource;
    public final int request;
    public final int fail;
    public final int show;
    public final int click;
    public final int materialRequest;
    public final int materialFail;
    public final int isCb;

    public AdPlatformRuleData(long uid, String adSource, int request, int fail, int show, int click, int materialRequest, int materialFail, int isCb) {
        this.uid = uid;
        this.adSource = adSource;
        this.request = request;
        this.fail = fail;
        this.show = show;
        this.click = click;
        this.materialRequest = materialRequest;
        this.materialFail = materialFail;
        this.isCb = isCb;
    }
}
