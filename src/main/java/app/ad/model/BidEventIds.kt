package app.ad.model

/**
 * Kinds of ad events counted per ad unit and day in the bidding records; [id] is the value stored
 * in a record's type column.
 */
enum class BidEventIds(@JvmField val id: Int) {
    REQUEST(1),
    LOADED(2),
    FAIL(3),
    SHOW(4),
    CLICK(5),
    DISMISSED(6),
    MATERIAL_REQUEST(7),
    MATERIAL_FAIL(8),
}
