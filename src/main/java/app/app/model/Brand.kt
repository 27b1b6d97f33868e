package app.model

data class Brand(
    val label: String,
    val value: String,
    val start: Int,
    val end: Int,
    val index: Int
)
