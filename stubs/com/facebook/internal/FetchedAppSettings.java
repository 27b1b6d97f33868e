// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the app settings fetched from
// the Graph API. Only the member the app reads.
package com.facebook.internal;

public final class FetchedAppSettings {
    private final String restrictiveDataSetting;

    public FetchedAppSettings(String restrictiveDataSetting) {
        this.restrictiveDataSetting = restrictiveDataSetting;
    }

    public String getRestrictiveDataSetting() {
        return restrictiveDataSetting;
    }
}
