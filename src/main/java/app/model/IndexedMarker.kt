/*
 * Immutable label, value, start and end record plus an index integer, fields public to Java.
 */
package app.model

data class IndexedMarker(
    @JvmField val label: String,
    @JvmField val value: String,

    @JvmField val start: Int,
    @JvmField val end: Int,

    @JvmField val index: Int
)
