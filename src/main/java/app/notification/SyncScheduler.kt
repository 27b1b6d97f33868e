/*
 * Builds and posts an ongoing custom notification with four tap targets: main, history, remind and
 * share. Each target opens StartActivity in a fresh task, with an action value as an extra. On API
 * 26+, getNotification first makes sure a silent low-importance channel exists. It then fills a
 * large RemoteViews layout with texts and click intents and, on API 31+, uses a separate small
 * layout for the collapsed view. showNotification cancels and reposts it under the fixed id from
 * getId.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.binding2.AppContextHolder
import app.model2.NotificationAction
import app.strings.StringDecoder
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.view.activity.StartActivity
import notification.NotificationProvider

object SyncScheduler : NotificationProvider {

    /**
     * CLEAR_TASK together with NEW_TASK removes any existing task of the app, so StartActivity
     * starts as the only activity and carries the MAIN action value.
     */
    @JvmStatic
    fun createMainIntent(): PendingIntent {
        val intent = Intent(AppContextHolder.getContext(), StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(StringDecoder.decode(""), NotificationAction.MAIN.action)
        }
        // Each of the four builders uses its own request code. Their Intents differ only in
        // extras, which PendingIntent matching ignores, so a shared code would let
        // FLAG_UPDATE_CURRENT overwrite one target's extra with another's. FLAG_IMMUTABLE is
        // required when targeting API 31 and above.
        return PendingIntent.getActivity(
            AppContextHolder.getContext(),
            628599,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Same construction as createMainIntent, but with the HISTORY action and its own request code.
     */
    @JvmStatic
    fun createHistoryIntent(): PendingIntent {
        val intent = Intent(AppContextHolder.getContext(), StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(StringDecoder.decode(""), NotificationAction.HISTORY.action)
        }
        return PendingIntent.getActivity(
            AppContextHolder.getContext(),
            628593,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Same construction as createMainIntent, but with the REMIND action and its own request code.
     */
    @JvmStatic
    fun createRemindIntent(): PendingIntent {
        val intent = Intent(AppContextHolder.getContext(), StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(StringDecoder.decode(""), NotificationAction.REMIND.action)
        }
        return PendingIntent.getActivity(
            AppContextHolder.getContext(),
            628592,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Same construction as createMainIntent, but with the SHARE action and its own request code.
     */
    @JvmStatic
    fun createShareIntent(): PendingIntent {
        val intent = Intent(AppContextHolder.getContext(), StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(StringDecoder.decode(""), NotificationAction.SHARE.action)
        }
        return PendingIntent.getActivity(
            AppContextHolder.getContext(),
            628594,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    override fun getNotification(): Notification {
        // Every exception from the channel setup is dropped, so building the notification
        // continues even if this part fails.
        try {
            val notificationManager =
                AppContextHolder.getContext().getSystemService(
                    StringDecoder.decode("")
                ) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) {
                val channelId = AppContextHolder.getString(R.string.channel_notification_id)
                // The channel is only created when it is missing, so repeated calls leave an
                // existing channel as it is.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    // The display name comes from the same string resource as the channel id.
                    val name = AppContextHolder.getString(R.string.channel_notification_id)
                    val channel = NotificationChannel(
                        channelId,
                        name,
                        NotificationManager.IMPORTANCE_LOW
                    ).apply {
                        // Lights, vibration and sound are all disabled, so posting or reposting
                        // makes no noise.
                        enableLights(false)
                        enableVibration(false)
                        setSound(null, null)
                    }
                    notificationManager.createNotificationChannel(channel)
                }
            }
        } catch (e: Exception) {
        }

        val builder = NotificationCompat.Builder(
            AppContextHolder.getContext(),
            AppContextHolder.getString(R.string.channel_notification_id)
        )

        val packageName = AppContextHolder.getContext().packageName
        // This full layout is the expanded view on every API level and also the collapsed view
        // below API 31.
        val remoteViews = RemoteViews(packageName, R.layout.layout_noti)

        remoteViews.setTextViewText(
            R.id.tv_title,
            AppContextHolder.getString(R.string.dashboard_title)
        )
        remoteViews.setTextViewText(
            R.id.tv_remind,
            AppContextHolder.getString(R.string.data_debug)
        )
        remoteViews.setTextViewText(
            R.id.tv_history,
            AppContextHolder.getString(R.string.try_button)
        )
        remoteViews.setTextViewText(
            R.id.tv_share,
            AppContextHolder.getString(R.string.status_disconnected)
        )

        // Each call builds a PendingIntent; FLAG_UPDATE_CURRENT refreshes the existing one for the
        // same request code instead of making a duplicate.
        remoteViews.setOnClickPendingIntent(R.id.ll_remind, createRemindIntent())
        remoteViews.setOnClickPendingIntent(R.id.ll_history, createHistoryIntent())
        remoteViews.setOnClickPendingIntent(R.id.ll_main, createMainIntent())
        remoteViews.setOnClickPendingIntent(R.id.ll_share, createShareIntent())

        // From API 31 the system limits the height of collapsed custom views, so a separate small
        // layout with its own four click targets is used there.
        if (Build.VERSION.SDK_INT >= 31) {
            val packageName2 = AppContextHolder.getContext().packageName
            val smallRemoteViews = RemoteViews(packageName2, R.layout.layout_noti_small)
            smallRemoteViews.setOnClickPendingIntent(R.id.imgRemind, createRemindIntent())
            smallRemoteViews.setOnClickPendingIntent(R.id.imgHistory, createHistoryIntent())
            smallRemoteViews.setOnClickPendingIntent(R.id.imgMain, createMainIntent())
            smallRemoteViews.setOnClickPendingIntent(R.id.imgShare, createShareIntent())
            builder.setCustomContentView(smallRemoteViews)
        } else {
            builder.setCustomContentView(remoteViews)
        }

        builder.setCustomBigContentView(remoteViews)
        builder.setSmallIcon(R.drawable.ic_notification_logo)
        // Text, title and ticker are left empty because the custom views carry all visible
        // content.
        builder.setContentText("")
        builder.setContentTitle("")
        builder.setTicker("")
        // Marked ongoing, so the user cannot swipe it away.
        builder.setOngoing(true)

        return builder.build()
    }

    /**
     * Fixed id shared by cancel and notify, so at most one copy of this notification is shown.
     */
    override fun getId(): Int = 34953

    fun showNotification() {
        try {
            val notificationManager =
                AppContextHolder.getContext().getSystemService(
                    StringDecoder.decode("")
                ) as NotificationManager
            // The old notification is cancelled before the rebuilt one is posted, instead of being
            // updated in place. Any exception from either step is swallowed.
            notificationManager.cancel(getId())
            notificationManager.notify(getId(), getNotification())
        } catch (e: Exception) {
        }
    }
}
