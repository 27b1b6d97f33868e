// Stand-in for the Vungle ads SDK (com.vungle.ads, not served): the SDK's initialization (R8 name ss).
// There is no Vungle server to initialize against: EE only marks it done.
package com.vungle.ads.internal;

public final class ss {
    public volatile boolean initialized;

    public static void EE(ss initializer) {
        initializer.initialized = true;
    }
}
