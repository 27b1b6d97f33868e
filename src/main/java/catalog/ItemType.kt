package catalog

/** The tiers of catalog items, by the id an item's selection carries. */
enum class ItemType(val id: Int) {
    BASIC(0),
    STANDARD(1),
    PREMIUM(2),
    DELUXE(3),
}
