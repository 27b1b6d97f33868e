package app.model

data class Label(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int
)
