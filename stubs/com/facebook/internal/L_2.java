// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the app-settings manager
// (R8 name L_2). There is no Graph API server here: no settings are ever fetched, CC answers null,
// and a load (LLL) tells every waiting callback (uu) that it failed.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class L_2 {
    /** Told the outcome of a settings load. */
    public interface Callback {
        void onSuccess(FetchedAppSettings settings);

        void onError();
    }

    public static final ConcurrentLinkedQueue<Callback> uu = new ConcurrentLinkedQueue<>();

    private L_2() {
    }

    public static FetchedAppSettings CC(String applicationId, boolean forceRequery) {
        return FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
    }

    public static void LLL() {
        Callback callback;
        while ((callback = uu.poll()) != null) {
            callback.onError();
        }
    }
}
