package app.bootstrap

import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.chart.DayTracker
import app.strings.StringDecoder
import app.util.ChartUpdateCallback

/**
 * Keeps the launch time the home screen stores on its first reminder-prompt check
 * (0 until it is stored), and the day the rating prompt was put off to (it stays away for the
 * rest of that day).
 */
class IAPHelper {
    private val launchTime = PrefItem(StringDecoder.decode(""), 0L, 0)
    private val blockedDay = ChartUpdateCallback.newLongKeyValue(AppContextHolder, "rate_blocked_day", 0L)

    fun getLaunchTime(): Long = launchTime.load() as Long

    fun setLaunchTime(time: Long) = launchTime.save(time)

    fun isBlockedForToday(): Boolean {
        val day = blockedDay.load() as Long
        return day != 0L && DayTracker.isSameDay(day)
    }
}
