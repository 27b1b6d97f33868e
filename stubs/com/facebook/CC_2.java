// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the refresh of the current
// access token (R8 name CC_2). Nothing here logs in, so there is never a token to refresh: eee only
// ends the pending refresh.
package com.facebook;

public final class CC_2 {
    public AccessToken token;
    public boolean pending;

    public void eee() {
        pending = false;
    }
}
