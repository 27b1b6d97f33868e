package model

/** The page the result screen opens; defaultValue is the code it is sent as. */
enum class ResultExtra {
    DEFAULT;

    @JvmField
    val defaultValue: Int = ordinal
}
