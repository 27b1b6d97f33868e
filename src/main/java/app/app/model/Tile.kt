package app.model

data class Tile(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int
)
