// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.track): its event tracking. There
// is no tracking server here; request errors are written to the log.
package com.torvolia.core.common.track;

import android.util.Log;

public final class EventTracker {
    private static final String TAG = "TUEventTracker";

    private EventTracker() {
    }

    public static void trackRequestError(String event, String code, String message, String url, String extra,
            String kind, String tag, Object details) {
        Log.w(TAG, event + " request error " + code + " " + message + " url=" + url + " kind=" + kind);
    }
}
