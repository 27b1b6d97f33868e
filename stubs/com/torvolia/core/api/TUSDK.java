// Stand-in for the torvolia mediation SDK (com.torvolia.core.api): TUSDK. Initialisation keeps the
// application context for the placeholder ads; there is no network and no debugger.
package com.torvolia.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TUSDK {
    private static Context context;
    private static boolean networkLogDebug;

    private TUSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        TUSDK.context = app != null ? app : context;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void setDebuggerConfig(Context context, String deviceId, Object config) {
    }

    /** The context given to init, or null before it (the stand-in's own state). */
    public static Context context() {
        return context;
    }

    /** Runs on the main thread later, as the SDK's callbacks arrive (the stand-in's own helper). */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
