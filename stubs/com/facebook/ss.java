// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the error a web dialog
// reports to its completion listener (R8 name ss).
package com.facebook;

public class ss extends FacebookException {
    public ss(String message) {
        super(message);
    }
}
