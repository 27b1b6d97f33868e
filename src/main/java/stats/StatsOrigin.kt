package stats

/** Where the dialog a selection comes from was opened. */
class StatsOrigin(val name: String) {
    override fun toString(): String = name
}
