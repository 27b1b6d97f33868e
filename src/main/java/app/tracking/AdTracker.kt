package app.tracking

import app.analytics.EventCategory
import app.analytics.EventLevel
import app.settings.AnalyticsSync
import report.EventPriority

/**
 * Ad-cache events, tracked through the app's event sink ([AnalyticsSync]) once it is configured.
 */
object AdTracker {
    @JvmStatic
    fun isEnabled(): Boolean = AnalyticsSync.isConfigured()

    /**
     * Tracks [name] through [tracker] as an event of [category]; [params], [metrics] and
     * [immediate] are optional, and [mask] marks which of them were left out (0x8, 0x10, 0x20, the
     * way a call with default arguments marks them). An INFO event is sent at normal priority.
     */
    @JvmStatic
    fun track(
        tracker: AnalyticsSync,
        name: String,
        category: EventCategory,
        level: EventLevel,
        params: LinkedHashMap<String, String>?,
        metrics: LinkedHashMap<String, String>?,
        immediate: Boolean,
        mask: Int,
    ) {
        val priority = if (level == EventLevel.INFO) EventPriority.NORMAL else EventPriority.LOW
        val usedParams = if (mask and 8 != 0 || params == null) LinkedHashMap() else params
        AnalyticsSync.track(tracker, name, category, priority, usedParams, metrics, immediate, mask)
    }
}
