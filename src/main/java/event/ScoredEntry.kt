/*
 * Holds a timestamped, named, tagged entry with a floating-point score.
 */
package event

data class ScoredEntry(
    val timestamp: Long,
    val name: String,
    val tag: String,
    val score: Double,
)
