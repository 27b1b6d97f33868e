// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): the base of the handlers
// that log in through another app or a browser (R8 name JJJ_2).
package com.facebook.login;

import android.os.Bundle;

import com.facebook.ss;

public abstract class JJJ_2 extends K_2 {
    /**
     * The web dialog of request ended. Nothing here logs in, so no token comes back: an error ends
     * the request as ERROR with its message, anything else as CANCEL.
     */
    public void UU(uuu request, Bundle values, ss error) {
        qq_2 client = LLL();
        if (client == null) {
            return;
        }
        if (error != null) {
            client.O(new Z_2(request, S_2.ERROR, null, error.getMessage(), null));
        } else {
            client.O(new Z_2(request, S_2.CANCEL, null, null, null));
        }
    }
}
