// Stand-in for the torvolia mediation SDK's debugger UI (com.torvolia.debug): its main screen. There is
// no debugger UI here; the screen's click handler hands the click to the action it was given.
package com.torvolia.debug.activity;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainActivity extends Activity {
    public static void O(Function1<? super View, Unit> action, View view) {
        action.invoke(view);
    }
}
