package foreground;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.notification.SyncScheduler;
import com.ixvelio.bloodpressure.health.job.BloodPressureService;
import notification.NotificationProvider;

/**
 * Keeps the app in the foreground: starts BloodPressureService and hands it the notification it
 * shows while it runs (the ongoing shortcut notification of SyncScheduler unless the callback set
 * by the application provides one).
 */
public final class ForegroundNotificationProvider {

    public static Application application;
    public static Object callback;
    public static Object setup;

    /** The notification last handed to the service, null until the service asked for one. */
    public static Notification cachedNotification;

    /** What the service shows; remembers each notification it builds in cachedNotification. */
    public static final NotificationProvider instance = new NotificationProvider() {
        @Override
        public Notification getNotification() {
            Notification notification = provider().getNotification();
            cachedNotification = notification;
            return notification;
        }

        @Override
        public int getId() {
            return provider().getId();
        }
    };

    private ForegroundNotificationProvider() {
    }

    static NotificationProvider provider() {
        if (callback instanceof NotificationProvider) {
            return (NotificationProvider) callback;
        }
        return SyncScheduler.INSTANCE;
    }

    public static Application getApplication() {
        return application;
    }

    public static void start() {
        startForegroundNotification();
    }

    /** Starts (or pokes) the foreground service; the system may refuse while the app is in the background. */
    public static void startForegroundNotification() {
        Context context = application;
        if (context == null) {
            return;
        }
        try {
            ContextCompat.startForegroundService(context, new Intent(context, BloodPressureService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
