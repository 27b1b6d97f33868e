// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.report): reports of video loads.
// There is no report server here; they are written to the log.
package com.torvolia.core.common.report;

import android.util.Log;

public final class VideoLoadReporter {
    private static final String TAG = "TUVideoLoad";

    private VideoLoadReporter() {
    }

    public static void reportLoadSuccess(String tag, long preloadDelay, boolean loaded, String message, long fileSize,
            long downloadSize, long elapsedMillis, long ttl, String detail, boolean usingStatic) {
        Log.i(TAG, tag + " loaded " + downloadSize + "/" + fileSize + " in " + elapsedMillis + " ms (delay "
                + preloadDelay + ", ttl " + ttl + ", static " + usingStatic + ") " + detail);
    }

    public static void reportLoaded(String tag, long preloadDelay, long fileSize, long downloadSize, long elapsedMillis) {
        Log.i(TAG, tag + " loaded " + downloadSize + "/" + fileSize + " in " + elapsedMillis + " ms (delay "
                + preloadDelay + ")");
    }

    public static void reportLoadError(String tag, long preloadDelay, String message) {
        Log.w(TAG, tag + " load failed (delay " + preloadDelay + "): " + message);
    }
}
