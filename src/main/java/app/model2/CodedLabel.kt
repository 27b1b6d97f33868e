/*
 * An integer code paired with a title and subtitle, as a value type.
 */
package app.model2

internal data class CodedLabel(
    val code: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String
)
