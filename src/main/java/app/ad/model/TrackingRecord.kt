/*
 * Immutable six-field tracking event whose equality and hashing are generated by the data class.
 */
package app.ad.model

import app.strings.StringDecoder
import app.extras.Extras

data class TrackingRecord(
    val timestamp: Long,
    val name: String,
    val count: Int,
    val label: String,
    val tag: String,
    val level: Int
) {

    /**
     * Overrides the generated toString: it appends the fields in constructor order after a decoded
     * prefix and ends with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder(Extras.StringDecoder.decode(""))
        builder.append(timestamp).append("")
        builder.append(name).append("")
        builder.append(count).append("")
        builder.append(label).append("")
        builder.append(tag).append("")
        return builder.append(level).append(')').toString()
    }
}
