package app.model

data class Tag(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int
)
