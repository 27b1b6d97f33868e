// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): one login request
// (R8 name uuu). The app only rebuilds it from a parcel; it keeps the parcel's bundle to write it back.
package com.facebook.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class uuu implements Parcelable {
    private final Bundle state;

    public uuu(Parcel source) {
        this.state = source.readBundle(uuu.class.getClassLoader());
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
