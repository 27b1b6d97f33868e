package stats

/** The tier of the item a selection was made from. */
enum class StatsSource { BASIC_ITEM, STANDARD_ITEM, PREMIUM_ITEM, DELUXE_ITEM }
