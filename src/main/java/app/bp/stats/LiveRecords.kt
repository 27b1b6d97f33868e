/*
 * Gives callers a LiveData of records for the current user, built on Room's invalidation tracker
 * so that the query runs again when the named table changes. The alias fields all point to the one
 * DAO, and load just hands back liveRecords.
 */
package app.bp.stats

import app.model2.AppSettings
import app.strings.StringDecoder
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import ad.data.AdRuleDao
import ad.data.RoomQueryCallable2
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import app.extras.Extras

class LiveRecords(@JvmField val database: AdRuleDao) {
    /** The DAO under the names its callers use. */
    @JvmField val dao = database
    @JvmField val ruleDao = database
    @JvmField val adRuleDao = database
    @JvmField val thresholdDao = database
    @JvmField val repository = database

    fun liveRecords(): LiveData<*> {
        // This is read once per call, so the returned LiveData stays bound to this id even if the
        // current user changes later.
        val userId = AppSettings.currentUserId
        
        val sql = Extras.decode("")
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindLong(1, userId)
        
        val typeConverterDao = database.database
        val realDatabase = typeConverterDao as HealthDatabase_Impl
        val invalidationTracker = realDatabase.invalidationTracker
        val tables = arrayOf(Extras.decode(""))
        val callable = RoomQueryCallable2(database, query, 1)
        
        // The false flag tells Room not to run the callable inside a transaction.
        return invalidationTracker.createLiveData(tables, false, callable)
    }

    /** The target ranges (time slots) the value picker's wheel is filled from. */
    fun load(): LiveData<*> = liveRecords()
}
