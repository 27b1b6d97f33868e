// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the feature manager (R8 name
// S_2). The switched-on features come from the app's settings on the Facebook server; there is none
// here, so no feature is on.
package com.facebook.internal;

import java.util.EnumSet;
import java.util.Set;

public final class S_2 {
    private static final Set<II_2> ENABLED = EnumSet.noneOf(II_2.class);

    private S_2() {
    }

    public static boolean EE(II_2 feature) {
        return ENABLED.contains(feature);
    }

    /** Checks feature and tells callback. */
    public static void eee(ss callback, II_2 feature) {
        callback.EE(EE(feature));
    }
}
