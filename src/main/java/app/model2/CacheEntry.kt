/*
 * Immutable cache record; generated equality compares all six fields together.
 */
package app.model2

data class CacheEntry(
    val name: String,
    val enabled: Boolean,
    val expiry: Long,
    val group: Int,
    val size: Int,
    val limit: Int
)
