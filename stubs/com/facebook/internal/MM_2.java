// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the callback of a "me"
// Graph request (R8 name MM_2): OOO gets the user's JSON, zz the failure.
package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface MM_2 {
    void OOO(JSONObject json);

    void zz(FacebookException error);
}
