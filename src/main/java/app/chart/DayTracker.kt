/*
 * Tracks a per-day counter in preferences. A stored timestamp marks the day being counted, and a
 * separate integer counts calls within that day. incrementDailyCount resets the count to 1 and
 * stamps the current time when the stored day is not today; otherwise it adds one. wasUpdatedToday
 * reads the timestamp back and checks it against the current local date.
 */
package app.chart

import app.bootstrap.IAPHelper
import app.util.ChartUpdateCallback as MiscHelpers
import app.strings.StringDecoder as StringCodec
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import java.util.Calendar
import java.util.Date
import app.util.ChartUpdateCallback

object DayTracker {
    val helper = IAPHelper()

    val storage: IAPHelper by lazy { IAPHelper() }

    fun wasUpdatedToday(): Boolean {
        // Read the stored timestamp of the last counted day.
        val lastModifiedPrefItem = MiscHelpers.newLongKeyValue(AppContextHolder, StringCodec.decode(""), 0L)
        val lastModifiedDate = lastModifiedPrefItem.load() as Long

        // If there is no date set, it's not updated today.
        if (lastModifiedDate == 0L) {
            // Zero is the default for the stored long and means no day has been recorded yet.
            return false
        }

        // Compare year, month and day of year with the current date
        return isSameDay(lastModifiedDate)
    }


    fun incrementDailyCount() {
        val lastModifiedPrefItem = MiscHelpers.newLongKeyValue(AppContextHolder, StringCodec.decode(""), 0L)
        val counterPrefItem = PrefItem(StringCodec.decode(""), 0, 0)

        val lastModifiedDate = lastModifiedPrefItem.load() as Long

        // A stored 0 falls on a past day, so the very first call takes the reset branch.
        if(isSameDay(lastModifiedDate)) {
            val currentCount = counterPrefItem.load() as Int
            counterPrefItem.save(currentCount + 1)
        } else {
            counterPrefItem.save(1)
            // The timestamp is written only on reset, so it keeps the time of the first call of
            // the day.
            lastModifiedPrefItem.save(System.currentTimeMillis())
        }
    }

    fun isSameDay(date: Long): Boolean {
        val cal = Calendar.getInstance()
        cal.time = Date(date)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_YEAR)

        val todayCal = Calendar.getInstance()
        todayCal.time = Date()
        val todayYear = todayCal.get(Calendar.YEAR)
        val todayMonth = todayCal.get(Calendar.MONTH)
        val todayDay = todayCal.get(Calendar.DAY_OF_YEAR)

        // Comparing the year keeps the same day-of-year in different years apart; the month check
        // is already implied by year plus day-of-year.
        return year == todayYear && month == todayMonth && day == todayDay
    }

    fun isFlagSet(): Boolean {
        val flagPrefItem = MiscHelpers.newBooleanKeyValue(AppContextHolder, StringCodec.decode(""), false)
        return flagPrefItem.load() as Boolean
    }
}
