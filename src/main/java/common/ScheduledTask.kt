package common

import android.content.Intent
import app.binding2.AppContextHolder
import app.bootstrap.IapSetup
import app.bootstrap.ScheduleState
import app.chart.PeriodicTimer
import app.strings.StringDecoder
import java.util.TimerTask

/**
 * The repeating timer ticks.
 * kind 0 (target ScheduleState, every minute): sends the pending analytics events, and once a
 * day refreshes the daily ones.
 * kind 1 (target PeriodicTimer, every five minutes): broadcasts the hourly and the daily action
 * to the app's receivers when an hour or a day has passed since the last one.
 */
class ScheduledTask(private val target: Any, private val kind: Int) : TimerTask() {

    override fun run() {
        val now = System.currentTimeMillis()
        when (kind) {
            0 -> {
                val state = target as ScheduleState
                val sink = IapSetup.getAppComponent().eventSink ?: return
                val lastRun = state.lastRunPref.load() as Long
                if (now - lastRun >= DAY_MILLIS) {
                    state.lastRunPref.save(now)
                    sink.refreshDaily()
                }
                sink.sendPending()
            }
            else -> {
                val timer = target as PeriodicTimer
                val context = AppContextHolder.getContext()
                if (now - timer.lastHourCheck >= timer.hourMillis) {
                    timer.lastHourCheck = now
                    context.sendBroadcast(Intent(StringDecoder.decode("")).setPackage(context.packageName))
                }
                if (now - timer.lastDayCheck >= timer.dayMillis) {
                    timer.lastDayCheck = now
                    context.sendBroadcast(Intent(StringDecoder.decode("")).setPackage(context.packageName))
                }
            }
        }
    }

    private companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
