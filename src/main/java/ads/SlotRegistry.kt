package ads

/** The slot managers by slot id. */
object SlotRegistry {
    @JvmField
    val managers = HashMap<Any?, SlotManager>()
}
