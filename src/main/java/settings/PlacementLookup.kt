package settings

/** A remote configuration block that lists placements by group. */
interface PlacementLookup {
    fun find(group: String, unitId: String): Placement?

    /** A placement of a group: how long its bids stay usable. */
    class Placement(val unitId: String, val expireMinutes: Int)
}
