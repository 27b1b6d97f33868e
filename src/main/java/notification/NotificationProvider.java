/*
 * Pairs a Notification with an integer ID, both read through getters.
 */
package notification;

import android.app.Notification;

public interface NotificationProvider {
    Notification getNotification();

    int getId();
}
