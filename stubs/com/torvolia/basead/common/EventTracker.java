// Stand-in for the torvolia mediation SDK (com.torvolia.basead.common): its ad event tracking by event
// id. There is no tracking server here; the events are written to the log.
package com.torvolia.basead.common;

import android.util.Log;

import com.torvolia.basead.error.ErrorInfo;

public final class EventTracker {
    private static final String TAG = "TUAdEvent";

    private EventTracker() {
    }

    public static void track(int eventId, String tag, ErrorInfo error) {
        Log.i(TAG, "event " + eventId + " " + tag + (error == null ? "" : " " + error));
    }
}
