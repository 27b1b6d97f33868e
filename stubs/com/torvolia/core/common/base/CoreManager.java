// Stand-in for the torvolia mediation SDK (com.torvolia.core.common.base): the SDK's core: its
// application context, its main-thread handler and its data-fetch handler (none is registered here).
// Only the members the tree calls.
package com.torvolia.core.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    // The real SDK keeps the context it is initialized with; the stand-in asks the process.
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context for the SDK", e);
        }
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public DataFetchHandler getDataFetchHandler() {
        return null;
    }
}
