package app.binding2

import android.text.format.DateFormat

/**
 * Formats timestamps for chart labels with a date pattern.
 */
object DateFormatter {
    /** Start of today (midnight, local time) in milliseconds. */
    @JvmStatic
    fun getStartOfDay(): Long {
        val calendar = java.util.Calendar.getInstance()
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
        calendar.set(java.util.Calendar.MINUTE, 0)
        calendar.set(java.util.Calendar.SECOND, 0)
        calendar.set(java.util.Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun formatDate(timestamp: Long, pattern: String): String {
        return DateFormat.format(pattern, timestamp).toString()
    }
}
