/*
 * Holds one logged event; the secondary constructor takes the same fields in a different order and
 * sets sequence to 0.
 */
package app.ad.model

data class EventRecord(
    val sequence: Long,
    val action: String,
    val category: String,
    val level: Int,
    val duration: Long,
    val label: String,
    val status: Int
) {
    constructor(
        level: Int,
        status: Int,
        action: String,
        category: String,
        label: String,
        duration: Long
    ) : this(0L, action, category, level, duration, label, status)
}
