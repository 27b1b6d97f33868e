// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): parcel helpers of its
// Utility class (R8 name ppp_2). A string map is written as its size (-1 for none) and its pairs.
package com.facebook.internal;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class ppp_2 {
    private ppp_2() {
    }

    /** Reads a string map written by writeStringMap; null when none was written. */
    public static Map<String, String> AA(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }

    public static void writeStringMap(Parcel parcel, Map<String, String> map) {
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
