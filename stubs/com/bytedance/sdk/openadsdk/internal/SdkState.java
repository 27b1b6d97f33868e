// Stand-in for Pangle (com.bytedance.sdk.openadsdk): the SDK's own state, the context given to
// PAGSdk.init, which the placeholder ads are built with.
package com.bytedance.sdk.openadsdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SdkState {
    private static Context context;

    private SdkState() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The context of PAGSdk.init, or null before it. */
    public static Context context() {
        return context;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
