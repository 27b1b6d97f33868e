// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the server protocol
// constants (R8 name CC_2); O is the authority web dialogs are opened on.
package com.facebook.internal;

public final class CC_2 {
    private CC_2() {
    }

    public static String O() {
        return "m.facebook.com";
    }
}
