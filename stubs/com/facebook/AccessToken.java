// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): a user access token. There is
// no Facebook login here, so none is ever made; the app passes null where a request takes one.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }
}
