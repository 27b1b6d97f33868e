package app.bootstrap

import app.binding2.AppContextHolder
import app.chart.DayTracker
import app.util.ChartUpdateCallback

/**
 * The stored dates of the rating and reminder prompts: when the app was first launched, and the
 * day the rating prompt was put off to (it stays away for the rest of that day).
 */
class IAPHelper {
    private val launchTime = ChartUpdateCallback.newLongKeyValue(AppContextHolder, "first_launch_time", 0L)
    private val blockedDay = ChartUpdateCallback.newLongKeyValue(AppContextHolder, "rate_blocked_day", 0L)

    fun getLaunchTime(): Long = launchTime.load() as Long

    fun setLaunchTime(time: Long) {
        launchTime.save(time)
    }

    fun isBlockedForToday(): Boolean {
        val day = blockedDay.load() as Long
        return day != 0L && DayTracker.isSameDay(day)
    }
}
