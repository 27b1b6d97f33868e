/*
 * Holds one row that describes an ad unit for a scene: its source, model, priority, cache and
 * channel switches, valid time and a default config text. Every field is final. adId alone is
 * private and is read through getAdId.
 */
package app.ad.model;

/** A row of SmartAdData: an ad unit of a scene with its source, priority and cache settings. */
public final class SmartAdData {
    public final long uid;
    public final String scene;
    public final int category;
    private final String adId;
    public final String adSource;
    public final String model;
    public final int priority;
    public final int cacheSwitch;
    public final int validTime;
    public final int channelSwitch;
    public final String tpDefaultConfig;

    public SmartAdData(long uid, String scene, int category, String adId, String adSource, String model, int priority, int cacheSwitch, int validTime, int channelSwitch, String tpDefaultConfig) {
        this.uid = uid;
        this.scene = scene;
        this.category = category;
        this.adId = adId;
        this.adSource = adSource;
        this.model = model;
        this.priority = priority;
        this.cacheSwitch = cacheSwitch;
        this.validTime = validTime;
        this.channelSwitch = channelSwitch;
        this.tpDefaultConfig = tpDefaultConfig;
    }

    /**
     * Returns the stored id as it was given, null included.
     */
    public String getAdId() {
        return this.adId;
    }
}
