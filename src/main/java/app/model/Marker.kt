/*
 * Immutable label, value, start and end record; data class supplies equals, hashCode and copy.
 */
package app.model

data class Marker(
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val start: Int,
    @JvmField val end: Int
)
