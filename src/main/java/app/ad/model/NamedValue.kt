package app.ad.model

import app.strings.StringDecoder

data class NamedValue(val key: String, val value: String) {

    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode(""))
        builder.append(key).append("")
        return builder.append(value).append(')').toString()
    }
}
