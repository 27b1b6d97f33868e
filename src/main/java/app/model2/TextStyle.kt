/*
 * A label with a float size and an integer weight, as a value type.
 */
package app.model2

internal data class TextStyle(
    val label: String,
    val size: Float,
    val weight: Int
)
