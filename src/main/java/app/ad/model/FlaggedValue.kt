package app.ad.model

import mirevel.BasePlacement
import app.strings.StringDecoder

data class FlaggedValue(val enabled: Boolean, val value: BasePlacement) {

    override fun toString(): String =
        StringBuilder(StringDecoder.decode("")).append(enabled)
            .append(StringDecoder.decode("")).append(value).append(')').toString()
}
