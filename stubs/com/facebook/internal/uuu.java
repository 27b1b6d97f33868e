// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): a pending feature check
// (R8 name uuu): the feature (EE) and who hears the answer (eee).
package com.facebook.internal;

public final class uuu {
    public final II_2 EE;
    public final ss eee;

    public uuu(II_2 feature, ss callback) {
        this.EE = feature;
        this.eee = callback;
    }
}
