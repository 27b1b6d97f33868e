// Stand-in for the Facebook SDK login (com.facebook.android:facebook-login): the base of the handlers
// that log in through another app or a browser (R8 name JJJ_2).
package com.facebook.login;

public abstract class JJJ_2 extends K_2 {
}
