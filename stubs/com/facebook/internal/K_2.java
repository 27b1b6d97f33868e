// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the dialog actions served
// by the gaming domain (R8 name K_2), each with its action name (eee). The app opens none of them.
package com.facebook.internal;

public enum K_2 {
    ;

    public final String eee;

    K_2(String action) {
        this.eee = action;
    }
}
