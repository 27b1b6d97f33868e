package app.bp.stats

import app.binding2.getStartOfDay
import ad.data.AppDataRepository
import app.entity.Session
import app.model2.AppConstants
import model.ReportGroup
import org.greenrobot.eventbus.EventBus
import values.FlagWithTarget

class RecordManager(val store: AppDataRepository) {

    /** The water DAO under the names its callers use. */
    val waterDao: AppDataRepository
        get() = store

    val dao: AppDataRepository
        get() = store

    @JvmField
    val value: AppDataRepository = store

    /** Every day's target with its intakes. */
    suspend fun loadGroups(): ArrayList<ReportGroup> = GroupedRecordLoader(this).load()

    /** Today's intake (see [totalCount]). */
    fun getTodayIntake(): Int = totalCount()

    fun totalCount(): Int {
        // Sums the priority of the sessions stored for the start of today
        return store.getItemsByGroupId(getStartOfDay()).sumOf { it.priority }
    }

    companion object {
        fun updateFirstFlags(home: RecordManager, params: Session) {
            val today = home.store.getItemsByGroupId(params.startTime)
            if (today.isEmpty()) return
            today.forEachIndexed { index, session ->
                session.finished = index == 0
                home.store.insertItem(session)
            }
        }

        fun postRefresh(mgr: RecordManager) {
            EventBus.getDefault().post(FlagWithTarget(true, AppConstants.refreshTarget))
        }
    }
}
