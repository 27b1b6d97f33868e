/*
 * Declares a broadcast receiver whose onReceive ignores every broadcast it is given.
 */
package com.ixvelio.bloodpressure.health.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class EmptyReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context context, Intent intent) {}
}
