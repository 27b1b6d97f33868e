// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the app settings fetched from
// the Graph API. Only the members the app reads: the restrictive data setting, the event bindings (UU)
// and the blocked event names (ss).
package com.facebook.internal;

import org.json.JSONArray;

public final class FetchedAppSettings {
    private final String restrictiveDataSetting;
    public JSONArray UU;
    public JSONArray ss;

    public FetchedAppSettings(String restrictiveDataSetting) {
        this.restrictiveDataSetting = restrictiveDataSetting;
    }

    public String getRestrictiveDataSetting() {
        return restrictiveDataSetting;
    }
}
