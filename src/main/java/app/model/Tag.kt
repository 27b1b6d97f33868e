/*
 * Immutable label, value, start and end record; @JvmField makes Java read fields directly.
 */
package app.model

data class Tag(
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val start: Int,
    @JvmField val end: Int
)
