// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): the base of the login
// method handlers (R8 name K_2). Each handler belongs to the login client that runs it (EE).
package com.facebook.login;

import android.os.Parcelable;

public abstract class K_2 implements Parcelable {
    public qq_2 EE;

    /** The login client this handler belongs to. */
    public qq_2 LLL() {
        return EE;
    }
}
