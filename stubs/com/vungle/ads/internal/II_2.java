// Stand-in for the Vungle ads SDK (com.vungle.ads, not served): its start-up helper (R8 name II_2);
// eee creates a lazily made SDK component ahead of its first use; EE also hands it back.
package com.vungle.ads.internal;

import kotlin.Lazy;

public final class II_2 {
    private II_2() {
    }

    public static void eee(Lazy<?> component) {
        component.getValue();
    }

    /** The lazily made component, made now if it is not made yet. */
    public static Object EE(Lazy<?> component) {
        return component.getValue();
    }
}
