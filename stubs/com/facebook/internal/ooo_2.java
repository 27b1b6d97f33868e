// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core): the web dialog (R8 name
// ooo_2) whose close button cancels it. Nothing is loaded in it here.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class ooo_2 extends Dialog {
    public ooo_2(Context context) {
        super(context);
    }
}
