/*
 * Holds a named, timestamped event with an integer level and duration.
 */
package event

data class TimedEvent(
    val timestamp: Long,
    val name: String,
    val level: Int,
    val duration: Long,
)
