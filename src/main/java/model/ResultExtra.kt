package model

/** Which page the result screen opens; DEFAULT is the drink summary. */
enum class ResultExtra(@JvmField val defaultValue: Int) {
    DEFAULT(0),
}
