package model

/** The page the result screen opens; defaultValue is the code it is sent as. */
enum class ResultExtra {
    DEFAULT;

    @JvmField
    val defaultValue: Int = ordinal
}
/** Which page the result screen opens; DEFAULT is the drink summary. */
enum class ResultExtra(@JvmField val defaultValue: Int) {
    DEFAULT(0),
