package app.chart

/**
 * A reminder time the user has ticked off today, kept as JSON in a preference.
 */
data class CheckedReminder(
    val reminderId: Long,
    val hour: Int,
    val minute: Int
)
