package app.model

data class Marker(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int
)
