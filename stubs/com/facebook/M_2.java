// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the data of one Graph API
// app-events request (R8 name M_2): its graph path (EE), its JSON body (O) and its tag (uu).
package com.facebook;

import org.json.JSONObject;

public final class M_2 {
    public String EE;
    public JSONObject O;
    public Object uu;

    @Override
    public String toString() {
        return "{GraphRequest: graphPath: " + EE + ", graphObject: " + O + "}";
    }
}
