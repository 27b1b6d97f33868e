/*
 * A broadcast receiver whose onReceive does nothing: each broadcast it gets is accepted and
 * ignored, and neither context nor intent is read.
 */
package com.ixvelio.blood.pressure.health;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class EmptyScreenReceiver extends BroadcastReceiver {
    @Override
    @SuppressLint({"UnsafeProtectedBroadcastReceiver"})
    public final void onReceive(Context context, Intent intent) {}
}
