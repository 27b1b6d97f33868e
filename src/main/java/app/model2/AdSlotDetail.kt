/*
 * Immutable ad slot record whose generated equality compares all seven fields.
 */
package app.model2

data class AdSlotDetail(
    @JvmField val label: String,
    @JvmField val level: Int,
    val stage: Int,
    val version: Int,
    val source: String,
    val region: String,
    val owner: SeriesType
)
