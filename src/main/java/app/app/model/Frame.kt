package app.model

data class Frame(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int,
    val index: Int
)
