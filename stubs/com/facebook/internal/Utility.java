// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): its helper functions. Only the
// member the app calls.
package com.facebook.internal;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public final class Utility {
    private Utility() {
    }

    /** The strings of {@code jsonArray}, in order (an ArrayList, as the app keeps it). */
    public static ArrayList<String> convertJSONArrayToList(JSONArray jsonArray) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.getString(i));
        }
        return list;
    }
}
