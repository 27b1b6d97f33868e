// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login) (a login method handler; R8 name EE_2). Nothing here logs in: the app only
// rebuilds it from a parcel, and it keeps the parcel's bundle to write it back the same way.
package com.facebook.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EE_2 extends K_2 implements Parcelable {
    private final Bundle state;

    public EE_2(Parcel source) {
        this.state = source.readBundle(EE_2.class.getClassLoader());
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
