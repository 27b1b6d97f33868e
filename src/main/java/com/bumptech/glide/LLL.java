package com.bumptech.glide;

/**
 * The request-body codec of the ad server calls (event upload, impression ids, bids): the JSON
 * body is encoded with the user's key. Like the app's other string codecs, it hands the text
 * back unchanged.
 */
public final class LLL {
    /** The logger merged into this class: a warning of the root check. */
    public static void O(String message) {
        android.util.Log.w("RootCheck", message);
    }

    /** The logger's verbose call, whose message the build dropped: it logs nothing. */
    public static void uu() {
    }

    private LLL() {
    }

    public static String eee(String json, String key) {
        return json;
    }
}
