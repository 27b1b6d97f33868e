package app.bp.stats

import app.binding2.getStartOfDay
import app.water.TodayWaterData

/**
 * Sets `todayTargetWater` on today's TodayWaterData and stores it again.
 */
internal suspend fun updateEntryTask(mood: RecordManager, subRow: Int): TodayWaterData? {
    val existing = mood.store.getItemById(getStartOfDay())
    existing?.let {
        it.todayTargetWater = subRow
        mood.store.insertTodayWaterData(it)
        RecordManager.postRefresh(mood)
    }
    return existing
}
