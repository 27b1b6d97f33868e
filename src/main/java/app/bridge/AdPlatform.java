package app.bridge;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The ad platforms the app has an adapter for. {@code key} is the platform's key in the adapter
 * registry and in the ad configuration, {@code id} the platform's number in the bidding answers,
 * and a {@code deferred} platform's SDK is initialised on first use instead of at start-up.
 */
public enum AdPlatform {
    ADMOB("admob", 1, false),
    GOOGLE_ADS("google_ads", 2, false),
    META("meta", 3, false),
    UNITY_ADS("unity_ads", 4, false),
    APPLOVIN("applovin", 5, false),
    MAINTENANCE("maintenance", 6, false);

    /** Every platform, in declaration order. */
    public static final List<AdPlatform> entries = Collections.unmodifiableList(Arrays.asList(values()));

    /** The same list, under the name the bidding code reads. */
    public static final List<AdPlatform> all = entries;

    /**
     * The bidding sources under the names the bid strategies list them, in their order: custom
     * bidding (c_bidding, bid by MAINTENANCE's resolver), TopOn (top_on, META's adapter runs TUSDK)
     * and AdMob bidding (admob_bidding, ADMOB's MobileAds bridge).
     */
    public static final AdPlatform FIRST = MAINTENANCE;
    public static final AdPlatform SECOND = META;
    public static final AdPlatform THIRD = ADMOB;
    public static final AdPlatform PRIMARY = MAINTENANCE;
    public static final AdPlatform SECONDARY = META;

    public final String key;
    public final int id;
    public final boolean deferred;

    AdPlatform(String key, int id, boolean deferred) {
        this.key = key;
        this.id = id;
        this.deferred = deferred;
    }
}
