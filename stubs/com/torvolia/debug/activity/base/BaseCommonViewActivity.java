// Stand-in for the torvolia mediation SDK's debugger UI (com.torvolia.debug): the base of its screens,
// whose title bar has a back button (EE) and a close button (eee); both leave the screen.
package com.torvolia.debug.activity.base;

import android.app.Activity;
import android.view.View;

public class BaseCommonViewActivity extends Activity {
    public static void EE(BaseCommonViewActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void eee(BaseCommonViewActivity activity, View view) {
        activity.finish();
    }
}
