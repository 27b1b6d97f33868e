/*
 * Rings reminders and arms their exact alarms. The companion passes its calls to one shared ringer
 * held in preferenceStore. updateState and register start a looping ringtone, a repeating
 * vibration and a brief screen wake, then post a delayed message to the handler. scheduleAlarm,
 * cancelAlarm and their aliases build a broadcast PendingIntent keyed by the alarm id and hand it
 * to AlarmManager, and scheduling cancels that id's pending ring first. Each system call sits in
 * its own try block that discards exceptions, so one failing step does not stop the others.
 */
package app.chart

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Vibrator
import app.binding2.AppContextHolder
import app.entity.AlarmTime
import app.model2.AppConstants
import app.strings.StringDecoder
import app.util.ChartUpdateCallback as PreferenceAccess
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmRinger {
    /**
     * Exposed to Java as a plain field; it holds the looping player that startAlarm creates.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    var active: Boolean = false
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Main-looper handler whose messages go to the MessageDispatcher built on this ringer;
     * startAlarm posts message 600 to it.
     */
    val handler =  Handler(Looper.getMainLooper(), MessageDispatcher(this, 0))

    fun startBackgroundWork() {
        // Runs LoadRecordsAction for this ringer on the IO dispatcher rather than on the scope's
        // main thread.
        scope.launch(Dispatchers.IO) {
            LoadRecordsAction(this@AlarmRinger)()
        }
    }

    fun startAlarm(sound: Boolean, vibrate: Boolean) {
        if (sound) {
            try {
                // Stops and releases any earlier player first, so a second ring replaces the first
                // instead of sounding over it.
                mediaPlayer?.apply {
                    stop()
                    release()
                }
                mediaPlayer = null
                val notificationSound =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(AppContextHolder.context, notificationSound)
                    setAudioAttributes(
                            AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING)
                                    .build()
                    )
                    // prepare blocks until the source is ready, so start comes only after that;
                    // looping keeps the ringtone going until the player is stopped.
                    isLooping = true
                    prepare()
                    start()
                }
            } catch (_: Exception) {
            }
        }
        // The pattern waits 1000 ms, then buzzes 1000, pauses 1000 and buzzes 1000; repeat index 1
        // loops back to the first buzz, so it keeps alternating one second on and one off until
        // cancelled.
        if (vibrate) {
            try {
                cancelVibration()
                (AppContextHolder.context.getSystemService(
                        StringDecoder.decode("")
                ) as Vibrator).let { vibrator ->
                    vibrator.takeIf { vib -> vib.hasVibrator() }
                        ?.vibrate(
                            longArrayOf(1000, 1000, 1000, 1000), 1,
                                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM).build()
                        )
                }
            } catch (_: Exception) {
            }
        }
        // Turns the screen on dimmed; the 10 s timeout frees the lock without a release call, and
        // ON_AFTER_RELEASE keeps the screen on briefly after that.
        try {
            @Suppress("DEPRECATION")
            (AppContextHolder.context.getSystemService(
                    StringDecoder.decode("")
            ) as PowerManager).newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK
                            or PowerManager.ACQUIRE_CAUSES_WAKEUP
                            or PowerManager.ON_AFTER_RELEASE,
                    AppContextHolder.context.javaClass.name
            ).acquire(10_000L)
        } catch (_: Exception) {
        }
        handler.sendEmptyMessageDelayed(600, 5000)
    }


    companion object {

        /**
         * Created once, under a lock, on first access from any thread.
         */
        val preferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            app.bootstrap.IapSetup.getAlarmScheduler()
        }

        /** Whether a reminder has rung and its notification is still up (the ringer's flag). */
        val isActive: Boolean
            get() = preferenceStore.active

        /** Reads all stored alarms again and re-arms each (the ringer's background work). */
        fun rescheduleAlarms() = preferenceStore.startBackgroundWork()

        /** Re-arms all stored alarms (once the exact-alarm permission is granted). */
        fun reset() = rescheduleAlarms()

        /** The ringer's alarm side, as the reminder notifications reach it (this companion). */
        val storageComponent: Companion
            get() = this

        /** Rings a shown reminder's alarm: sound and/or vibration. */
        fun updateState(sound: Boolean, vibrate: Boolean) = preferenceStore.startAlarm(sound, vibrate)

        /**
         * Same as updateState, under another name.
         */
        fun register(sound: Boolean, vibrate: Boolean) = updateState(sound, vibrate)

        fun scheduleAlarm(data: AlarmTime) {
            // The boolean preference is read and written through its delegate; it is set to true
            // only for the forever duration and left as it is otherwise.
            var alarmDisabledPreference: Boolean by PreferenceAccess.preference(
                    AppContextHolder, StringDecoder.decode(""), false
            )
            if (data.duration == AppConstants.durations.forever) {
                if (!alarmDisabledPreference) {
                    alarmDisabledPreference = true
                }
            }
            cancelAlarm(data)
            // RTC_WAKEUP wakes the device at that wall-clock time; FLAG_UPDATE_CURRENT puts this
            // AlarmTime into any matching PendingIntent, and the request code from the id keeps
            // each alarm's intent apart.
            try {
                val now = Date()
                val cal = Calendar.getInstance()
                cal.time = now
                val nowHour = cal.get(Calendar.HOUR_OF_DAY)
                val nowMinute = cal.get(Calendar.MINUTE)
                // Keeps today's date and sets the alarm's hour and minute with seconds at 10;
                // milliseconds stay as they were in now.
                cal.set(
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                        data.hour, data.minute, 10
                )
                // a time that has already passed today rings tomorrow
                if (data.hour < nowHour ||
                        data.hour == nowHour && data.minute <= nowMinute
                ) {
                    // At 14:30, alarms for 14:30 or 09:15 move to tomorrow at that time, while
                    // 14:31 rings today at 14:31:10; DAY_OF_YEAR carries over month and year ends.
                    cal.add(Calendar.DAY_OF_YEAR, 1)
                }
                    (AppContextHolder.context.getSystemService(
                            StringDecoder.decode("")
                    )
                            as AlarmManager).setExact(
                            AlarmManager.RTC_WAKEUP,
                            cal.timeInMillis,
                            Intent(StringDecoder.decode(""))
                                .putExtra(StringDecoder.decode(""), data)
                                .let { ai ->
                                    PendingIntent.getBroadcast(
                                            AppContextHolder.context, data.id.toInt(), ai,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                                    or PendingIntent.FLAG_IMMUTABLE
                                    )
                                }
                    )
            } catch (_: Exception) {
            }
        }

        /** Sets the alarm's next ring (the name the alarm editing code calls). */
        fun schedule(data: AlarmTime) = scheduleAlarm(data)

        /** Takes the alarm's pending ring back (the name the alarm editing code calls). */
        fun cancel(data: AlarmTime) = cancelAlarm(data)

        /**
         * Uses the same action and request code but no extra; PendingIntent matching ignores
         * extras, so this finds the intent scheduleAlarm armed.
         */
        fun cancelAlarm(data: AlarmTime) {
            try {
                (AppContextHolder.context.getSystemService(
                        StringDecoder.decode("")
                )
                        as AlarmManager).cancel(
                        Intent(
                                StringDecoder.decode("")
                        ).let { ai ->
                            PendingIntent.getBroadcast(
                                    AppContextHolder.context, data.id.toInt(), ai,
                                    PendingIntent.FLAG_UPDATE_CURRENT or
                                            PendingIntent.FLAG_IMMUTABLE
                            )
                        }
                )
            } catch (_: Exception) {
            }
        }

        /**
         * Lets Java call it on the class; startAlarm calls it before each new pattern, and devices
         * without a vibrator skip the cancel.
         */
        @JvmStatic
        fun cancelVibration() {
            try {
                (AppContextHolder.context.getSystemService(
                        StringDecoder.decode("")
                ) as Vibrator).let { vibrator ->
                    vibrator.takeIf { vib -> vib.hasVibrator() }?.cancel()
                }
            } catch (_: Exception) {
            }
        }
    }
}
