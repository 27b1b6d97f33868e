package app.ad.model

data class NamedValue(val key: String, val value: String) {

    override fun toString(): String {
        val builder = StringBuilder(Extras.StringDecoder.decode(""))
        builder.append(key).append("")
        return builder.append(value).append(')').toString()
    }
}
