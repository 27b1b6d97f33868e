package text

/** Builds file and key names: the builder's text, then the literal, then the value. */
object StringHelper {

    @JvmStatic
    fun concat(builder: StringBuilder, literal: String, value: Any?): String =
        builder.append(literal).append(value).toString()
}
