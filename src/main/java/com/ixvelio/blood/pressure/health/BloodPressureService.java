/*
 * A Service that moves itself to the foreground each time it is created or given a start command.
 * It uses the provider's notification when one exists, else a default one, and then marks
 * foregroundStarted on the shared AppComponent.
 */
package com.ixvelio.blood.pressure.health;

import lang.UnitValue;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import component.AppComponent;

public final class BloodPressureService extends Service {
    public BloodPressureService() {
    }

    public final void startForegroundNotification() {
        try {
            // Below API 26 startForeground is never called, but the flag at the end is still set.
            if (Build.VERSION.SDK_INT >= 26) {
                UnitValue started;
                notification.NotificationProvider provider = AppComponent.Companion.getInstance().notificationProvider;
                if (provider != null) {
                    startForeground(303174488, provider.getNotification());
                    started = UnitValue.INSTANCE;
                } else {
                    started = null;
                }
                // started is null only when there is no provider, so the default notification is
                // used just in that case.
                if (started == null) {
                    startForeground(303174488, notification.DefaultNotification.build());
                }
            }
            AppComponent.Companion.getInstance().foregroundStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start the service.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // A fresh start runs both onCreate and onStartCommand, so startForeground is called twice
        // with the same id, which replaces the same notification.
        startForegroundNotification();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        // 1 is START_STICKY: if the system kills the service, it may recreate it and call
        // onStartCommand with a null intent, which this method ignores.
        return 1;
    }
}
