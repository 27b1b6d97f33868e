// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): parcel helpers of its
// Utility class (R8 name ppp_2). A string map is written as its size (-1 for none) and its pairs;
// JSON objects and arrays are turned into maps and lists.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ppp_2 {
    /** Set when the app restricts the SDK's data processing (limited data use); the app never does. */
    public static volatile boolean dataProcessingRestricted = false;

    private ppp_2() {
    }

    /** Whether data processing is restricted, so that nothing is reported. */
    public static boolean Q() {
        return dataProcessingRestricted;
    }

    /** An https URI of authority and path with the bundle's values as query parameters. */
    public static Uri eee(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        return builder.build();
    }

    /** Runs task on the SDK's background executor. */
    public static void NNN(Runnable task) {
        com.facebook.FacebookSdk.getExecutor().execute(task);
    }

    /** The array's items as a set of strings; null for no array. */
    public static Set<String> ccc(JSONArray array) {
        if (array == null) {
            return null;
        }
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }

    /** The object's members as a map (nested values stay JSON). */
    public static Map<String, Object> CC(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }

    /** The array's items as strings. */
    public static List<String> yy(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /** Reads a string map (its size, -1 for none, then its pairs); null when none was written. */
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
}
