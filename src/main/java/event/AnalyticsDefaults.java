/*
 * Each constant's name is lowered with Locale.ROOT into id, key and value, so the three fields
 * always hold the same text. For example, AD_LOADED gives "ad_loaded" and defaultSettings gives
 * "defaultsettings".
 */
package event;

import java.util.Locale;

/**
 * Placement of an event record sent by AnalyticsSync; id is what is sent.
 */
public enum AnalyticsDefaults {
    DEFAULT,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH,
    EIGHTH,
    NINTH,
    TENTH,
    STANDARD,
    AD_REQUEST_BLOCKED,
    REQUEST,
    LOADED,
    AD_LOADED,
    SHOWN,
    CLICKED,
    DISMISSED,
    IMPRESSION,
    defaults,
    defaultSettings,
    defaultStatus,
    instance;

    public final String id;
    public final String key;
    public final String value;

    AnalyticsDefaults() {
        this.id = name().toLowerCase(Locale.ROOT);
        this.key = name().toLowerCase(Locale.ROOT);
        this.value = name().toLowerCase(Locale.ROOT);
    }
}
