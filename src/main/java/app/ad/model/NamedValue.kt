/*
 * Immutable pair of strings exposed as Java fields, with equality over both and a custom toString
 * ending in ')'.
 */
package app.ad.model

import app.strings.StringDecoder
import app.extras.Extras

data class NamedValue(@JvmField val key: String, @JvmField val value: String) {

    override fun toString(): String {
        val builder = StringBuilder(Extras.StringDecoder.decode(""))
        builder.append(key).append("")
        return builder.append(value).append(')').toString()
    }
}
