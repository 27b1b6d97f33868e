package app.bp.stats

import ad.data.BiddingRepository
import app.entity.AdSettings2
import app.theme.ThemeMode

/**
 * The notification settings (AdSettings2 rows saved from remote config) through their DAO:
 * the row of the theme in use (0 light, 1 dark), as the notification gate and views read it.
 */
class NotificationSettingsRepository(@JvmField val dao: BiddingRepository) {

    /** The DAO under the name the notification-config writer uses. */
    @JvmField
    val repository: BiddingRepository = dao

    fun current(): AdSettings2? = dao.findById(if (ThemeMode.isDarkMode()) 1 else 0)

    fun getSettings(): AdSettings2? = current()

    /** Drops the stored row of [source] before its new settings are saved. */
    fun deleteBySource(source: Int) = dao.deleteBySource(source)
}
