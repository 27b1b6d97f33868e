package settings

/** A remote configuration block that carries the ad pricing settings. */
interface SettingsSource {
    fun settings(): ModeSettings?
}
