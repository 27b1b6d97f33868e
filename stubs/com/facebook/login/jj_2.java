// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): the handler that gets a
// token from the installed Facebook app (R8 name jj_2). Rebuilt from a parcel it keeps the parcel's
// bundle. This stand-in SDK makes no access tokens, so completing a request ends it with an error.
package com.facebook.login;

import android.os.Bundle;
import android.os.Parcel;

public final class jj_2 extends K_2 {
    private final Bundle state;

    public jj_2(Parcel source) {
        this.state = source.readBundle(jj_2.class.getClassLoader());
    }

    /** Completes request with the answer the Facebook app gave (result). */
    public void zz(uuu request, Bundle result) {
        qq_2 client = LLL();
        if (client != null) {
            client.O(new Z_2(request, S_2.ERROR, null, "Facebook login is not available", null));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(state);
    }
}
