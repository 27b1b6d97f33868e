package app.model2

data class AdSlotKey(
    val label: String,
    val level: Int,
    val stage: Int,
    val version: Int,
    val source: String,
    val region: String,
    val owner: SeriesType
)
