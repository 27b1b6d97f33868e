/*
 * Builds the ongoing notification with the app's small icon on the channel whose id comes from a
 * string resource, first creating that channel on API 26 and later when the notification manager
 * lacks it.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.binding2.AppContextHolder;
import com.ixvelio.bloodpressure.health.R;

/**
 * The plain notification a foreground service shows when no provider builds one: the app's icon on
 * the quiet channel of the ongoing notification (created here when missing).
 */
public final class DefaultNotification {

    private DefaultNotification() {
    }

    public static Notification build() {
        Context context = AppContextHolder.getContext();
        String channelId = context.getString(R.string.channel_notification_id);
        // Notification channels exist only from API 26; on older versions the channel id passed to
        // the builder has no effect.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A channel already registered is left untouched, so repeated builds don't recreate it
            // or reset its settings.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                // The id doubles as the channel's visible name; low importance with lights,
                // vibration and sound off keeps it silent.
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }
        }
        // Ongoing keeps the user from swiping the notification away.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setOngoing(true)
                .build();
    }
}
