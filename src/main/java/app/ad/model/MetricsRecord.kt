/*
 * Immutable snapshot of a named item's width, height, four edge offsets and flags, stamped with a
 * timestamp; equality covers all nine fields.
 */
package app.ad.model

import app.strings.StringDecoder
import app.extras.Extras

data class MetricsRecord(
    val timestamp: Long,
    val name: String,
    val width: Int,
    val height: Int,
    val top: Int,
    val left: Int,
    val right: Int,
    val bottom: Int,
    val flags: Int
) {

    /**
     * Fixes timestamp at 0L, so two records built this way are equal whenever their other eight
     * fields match.
     */
    constructor(name: String, width: Int, height: Int, top: Int, left: Int, right: Int, bottom: Int, flags: Int) :
        this(0L, name, width, height, top, left, right, bottom, flags)

    /**
     * Lists the fields in constructor order after a decoded prefix and closes with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder(Extras.StringDecoder.decode(""))
        builder.append(timestamp).append("")
        builder.append(name).append("")
        builder.append(width).append("")
        builder.append(height).append("")
        builder.append(top).append("")
        builder.append(left).append("")
        builder.append(right).append("")
        builder.append(bottom).append("")
        return builder.append(flags).append(')').toString()
    }
}
