/*
 * Answers any broadcast it gets by starting the service through ServiceLauncher and then calling
 * update on the shared AppComponent instance; the intent is never read.
 */
package com.ixvelio.blood.pressure.health;

import launcher.ServiceLauncher;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import component.AppComponent;

public final class BloodPressureReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    public final void onReceive(Context context, Intent intent) {
        // A null context does nothing, since both calls need the app to be reachable.
        if (context != null) {
            ServiceLauncher.start(context);
            AppComponent.Companion.getInstance().update();
        }
    }
}
