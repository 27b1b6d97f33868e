package settings

/** The pricing modes of the ad settings; the current one is the last listed. */
class ModeSettings(val entries: List<ModeEntry>) {
    fun current(): ModeEntry? = entries.lastOrNull()

    /** A pricing mode: 1 estimates bid prices on the device. */
    class ModeEntry(val mode: Int)
}
