package com.bumptech.glide;

/**
 * The request-body codec of the ad server calls (event upload, impression ids, bids): the JSON
 * body is encoded with the user's key. Like the app's other string codecs, it hands the text
 * back unchanged.
 */
public final class LLL {
    private LLL() {
    }

    public static String eee(String json, String key) {
        return json;
    }
}
