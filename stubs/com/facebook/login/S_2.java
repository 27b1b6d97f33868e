// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): how a login ended
// (R8 name S_2).
package com.facebook.login;

public enum S_2 {
    SUCCESS,
    CANCEL,
    ERROR
}
