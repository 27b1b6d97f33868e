package model

/** Which page the result screen shows; the water summary is the only one. */
enum class ResultExtra(val defaultValue: Int) {
    DEFAULT(0)
}
