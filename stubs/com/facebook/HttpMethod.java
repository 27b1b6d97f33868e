// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the Graph API request method.
// Only the constants the app uses.
package com.facebook;

public enum HttpMethod {
    GET,
    POST
}
