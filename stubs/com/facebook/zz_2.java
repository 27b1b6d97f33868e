// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core) (a parcelable core type; R8 name zz_2). Nothing here logs in: the app only
// rebuilds it from a parcel, and it keeps the parcel's bundle to write it back the same way.
package com.facebook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zz_2 implements Parcelable {
    private final Bundle state;

    public zz_2(Parcel source) {
        this.state = source.readBundle(zz_2.class.getClassLoader());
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
