package app.binding2

import android.text.format.DateFormat

/**
 * Formats timestamps for chart labels with a date pattern.
 */
object DateFormatter {
    @JvmStatic
    fun formatDate(timestamp: Long, pattern: String): String {
        return DateFormat.format(pattern, timestamp).toString()
    }
}
