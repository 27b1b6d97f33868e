package app.model

data class Anchor(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int
)
