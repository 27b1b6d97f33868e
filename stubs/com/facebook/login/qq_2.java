// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): the login client (R8
// name qq_2): its handlers (eee), the one running (EE), the pending request (yy), logging extras
// (CC) and extra data (III). O(result) ends the pending request with result, kept in lastResult.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class qq_2 implements Parcelable {
    public K_2[] eee;
    public int EE = -1;
    public uuu yy;
    public Map<String, String> CC;
    public Map<String, String> III;
    public Z_2 lastResult;

    public qq_2() {
    }

    public void O(Z_2 result) {
        lastResult = result;
        yy = null;
        EE = -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelableArray(eee, flags);
        dest.writeInt(EE);
        dest.writeParcelable(yy, flags);
        writeStringMap(dest, CC);
        writeStringMap(dest, III);
    }

    /** A string map as ppp_2.AA reads it: its size (-1 for none), then its pairs. */
    private static void writeStringMap(Parcel parcel, Map<String, String> map) {
        if (map == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }
}
