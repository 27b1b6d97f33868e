package appevents

/**
 * Whether the app-events logger reports its own errors. It is turned on before a purchase is
 * logged; nothing is sent anywhere, the flag is only kept.
 */
object ErrorReporter {
    @Volatile
    @JvmStatic
    var enabled: Boolean = false
        private set

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
