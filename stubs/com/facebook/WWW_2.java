// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): SDK-wide values (R8 name
// WWW_2): the application context (eee) and the Graph API version of the dialogs' paths (LLL).
package com.facebook;

import android.content.Context;

public final class WWW_2 {
    private WWW_2() {
    }

    // The real SDK keeps the context its start-up provider gives it; the stand-in asks the process.
    public static Context eee() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context for the Facebook SDK", e);
        }
    }

    public static String LLL() {
        return "v17.0";
    }
}
