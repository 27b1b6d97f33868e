package app.model

data class Rating(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int
)
