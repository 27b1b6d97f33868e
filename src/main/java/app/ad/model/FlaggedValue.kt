/*
 * Pairs a BasePlacement with an enabled flag; equality covers both, and toString lists enabled,
 * then value.
 */
package app.ad.model

import mirevel.BasePlacement
import app.strings.StringDecoder
import app.extras.Extras

data class FlaggedValue(val enabled: Boolean, val value: BasePlacement) {

    override fun toString(): String =
        StringBuilder(Extras.StringDecoder.decode("")).append(enabled)
            .append(Extras.StringDecoder.decode("")).append(value).append(')').toString()
}
