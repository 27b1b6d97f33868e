// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the user settings (R8 name
// p_2); O tells whether app events are logged automatically, from the app manifest's
// com.facebook.sdk.AutoLogAppEventsEnabled meta-data (on when it is not set).
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class p_2 {
    private static final String AUTO_LOG_PROPERTY = "com.facebook.sdk.AutoLogAppEventsEnabled";

    private p_2() {
    }

    public static boolean O() {
        Context context = WWW_2.eee();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(AUTO_LOG_PROPERTY)) {
                return metaData.getBoolean(AUTO_LOG_PROPERTY, true);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }
}
