/*
 * Provides static wrappers for Android notification-channel and MediaPlayer calls that need API 26
 * or higher. A high-importance channel can be created and then have its sound, vibration and
 * lights turned off. A player can seek to a millisecond offset using one of four seek modes.
 */
package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.MediaPlayer;

public abstract class MediaHelper {
    public static void doNothing() {
    }

    public static void silenceChannel(NotificationChannel notificationChannel) {
        // Passing null for both the sound URI and the audio attributes leaves the channel silent.
        // Like the other channel setters, this takes effect only before the channel is registered.
        notificationChannel.setSound(null, null);
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void seekToClosest(MediaPlayer mediaPlayer, long offset) {
        // SEEK_CLOSEST can land between sync frames. The three sync variants below snap to a key
        // frame before, after, or nearest the offset.
        mediaPlayer.seekTo(offset, MediaPlayer.SEEK_CLOSEST);
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static void seekToPreviousSync(MediaPlayer mediaPlayer, long offset) {
        mediaPlayer.seekTo(offset, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public static void seekToNextSync(MediaPlayer mediaPlayer, long offset) {
        mediaPlayer.seekTo(offset, MediaPlayer.SEEK_NEXT_SYNC);
    }

    public static void seekToClosestSync(MediaPlayer mediaPlayer, long offset) {
        mediaPlayer.seekTo(offset, MediaPlayer.SEEK_CLOSEST_SYNC);
    }

    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }
}
