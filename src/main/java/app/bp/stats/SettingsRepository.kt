package app.bp.stats

import ad.data.RuleSyncBinding
import app.model.Settings2
import app.theme.ThemeMode

/**
 * The app settings saved from remote config (one AlarmEntity row: the light-theme set and the
 * dark-theme set), read for the theme in use.
 */
class SettingsRepository(@JvmField val dao: RuleSyncBinding) {

    @Volatile
    private var cached: Settings2? = null

    /** The settings of the last read (read once if none was read yet). */
    val cachedSettings: Settings2?
        get() = cached ?: currentSettings()

    /** Reads the settings row now; null when no settings were saved yet. */
    fun currentSettings(): Settings2? {
        val entity = dao.loadHealthSummary()
        val settings = if (ThemeMode.isDarkMode()) entity?.darkSettings else entity?.lightSettings
        cached = settings
        return settings
    }

    fun getSettings(): Settings2? = currentSettings()

    fun latest(): Settings2? = currentSettings()
}
