package json

/** The JSON string escape of each ASCII character that needs one (null where none is needed). */
object JsonEscapes {
    @JvmField
    val REPLACEMENTS: Array<String?> = arrayOfNulls<String>(128).also {
        for (i in 0..31) {
            it[i] = String.format("\\u%04x", i)
        }
        it['"'.code] = "\\\""
        it['\\'.code] = "\\\\"
        it['\t'.code] = "\\t"
        it['\b'.code] = "\\b"
        it['\n'.code] = "\\n"
        it['\r'.code] = "\\r"
        it[12] = "\\f"
    }
}
