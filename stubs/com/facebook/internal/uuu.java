// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): a pending feature check
// (R8 name uuu): the feature (EE) and who hears the answer (eee).
package com.facebook.internal;

public final class uuu {
    public final II_2 EE;
    public final S_2.Callback eee;

    public uuu(II_2 feature, S_2.Callback callback) {
        this.EE = feature;
        this.eee = callback;
    }
}
