// Stand-in for the Facebook SDK app events (com.facebook.android:facebook-core): the app-events queue
// (R8 name CC_2). The events stay in memory (see zz_2): there is no Facebook server to flush them to,
// so a flush only notes why it was asked for.
package com.facebook.appevents;

public final class CC_2 {
    public static volatile ss lastFlushReason;

    private CC_2() {
    }

    public static void LLL(ss reason) {
        lastFlushReason = reason;
    }
}
