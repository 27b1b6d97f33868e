// Stand-in for the Vungle ads SDK (com.vungle.ads, not served): one ad load (R8 name O_2); eee is its
// timeout, which ends a load still running as timed out.
package com.vungle.ads.internal.load;

public final class O_2 {
    public volatile boolean finished;
    public volatile boolean timedOut;

    public static void eee(O_2 load) {
        if (!load.finished) {
            load.finished = true;
            load.timedOut = true;
        }
    }
}
