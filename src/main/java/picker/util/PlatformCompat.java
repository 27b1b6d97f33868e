/*
 * Static one-call wrappers over platform APIs for notifications, audio focus, job scheduling,
 * configuration, view focus and receiver registration; the class is abstract and holds no state.
 */
package picker.util;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.app.job.JobServiceEngine;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.View;

import androidx.core.app.JobIntentService;

import app.bootstrap.SyncReceiver;

import com.loper7.date_time_picker.number_picker.NumberPicker;

public abstract class PlatformCompat
{
    @SuppressWarnings("deprecation")
    public static NotificationChannel createNotificationChannel(String id, String name)
    {
        // New channels get default importance.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    @SuppressWarnings("deprecation")
    public static AudioFocusRequest.Builder disableDelayedFocusGain(AudioFocusRequest.Builder builder)
    {
        return builder.setAcceptsDelayedFocusGain(false);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder()
    {
        // Builders start with transient focus gain; disableDelayedFocusGain then turns off delayed
        // gain on such a builder.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @SuppressWarnings("deprecation")
    public static void enqueueWork(JobScheduler scheduler, JobInfo jobInfo, JobWorkItem work)
    {
        // Hands the work item to the scheduler together with jobInfo; createWorkItem wraps an
        // Intent for this call.
        scheduler.enqueue(jobInfo, work);
    }

    @SuppressWarnings("deprecation") public static void setColorMode(Configuration configuration,
      int colorMode)
    {
        configuration.colorMode = colorMode;
    }

    @SuppressWarnings("deprecation")
    public static void setChannelId(Notification.Builder builder, String channelId)
    {
        // Links the notification being built to the channel with the given id, such as one made by
        // createNotificationChannel.
        builder.setChannelId(channelId);
    }

    @SuppressWarnings("deprecation") public static void abandonAudioFocus(AudioManager
      audioManager, AudioFocusRequest focusRequest)
    {
        // Releases focus held under the given request, which must be the same request object that
        // was used to gain focus.
        audioManager.abandonAudioFocusRequest(focusRequest);
    }

    @SuppressWarnings("deprecation")
    public static void makeFocusable(NumberPicker picker)
    {
        picker.setFocusable(View.FOCUSABLE);
    }

    public static JobWorkItem createWorkItem(Intent work)
    {
        return new JobWorkItem(work);
    }

    public static IBinder binderOf(JobServiceEngine service)
    {
        return service.getBinder();
    }

    @SuppressWarnings("deprecation") public static void registerReceiverCompat(Application
      application, SyncReceiver receiver, IntentFilter intentFilter)
    {
        // RECEIVER_EXPORTED lets the receiver get broadcasts sent from other apps as well as from
        // this one.
        application.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }
}
