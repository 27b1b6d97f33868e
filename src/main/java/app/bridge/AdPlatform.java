package app.bridge;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The ad platforms an {@link AdBridge} is registered for at start. key is the platform's key in the
 * session's adapter registry, id its type id in bidding records; a deferred platform's adapter is
 * registered but not initialised at start.
 */
public enum AdPlatform {
    ADMOB(false),
    GOOGLE_ADS(false),
    META(false),
    UNITY_ADS(false),
    APPLOVIN(false),
    MAINTENANCE(false);

    /** The platforms in order, under the names the bidding code uses for the first of them. */
    public static final AdPlatform FIRST = ADMOB;
    public static final AdPlatform SECOND = GOOGLE_ADS;
    public static final AdPlatform THIRD = META;
    public static final AdPlatform PRIMARY = ADMOB;
    public static final AdPlatform SECONDARY = GOOGLE_ADS;

    /** Every platform, in order. */
    public static final List<AdPlatform> entries = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List<AdPlatform> all = entries;

    public final String key;
    public final int id;
    public final boolean deferred;

    AdPlatform(boolean deferred) {
        this.key = name().toLowerCase(Locale.ROOT);
        this.id = ordinal() + 1;
        this.deferred = deferred;
    }
}
