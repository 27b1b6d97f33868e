package app.model

data class IndexedMarker(
    val label: String,
    val value: String,

    val start: Int,
    val end: Int,

    val index: Int
)
