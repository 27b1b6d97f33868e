// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): fetches and caches the app
// settings. There is no Graph API server here, so no settings are ever fetched.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    /** The settings of {@code applicationId}; null, as none can be fetched here. */
    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
