package app.bp.stats

import db.room.DBUtil
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import app.entity.Session
import app.strings.StringDecoder
import app.binding2.PrefItem
import app.water.TodayWaterData

/**
 * Stores the new session and updates the first flags. If the query for its start time counts
 * no rows, a TodayWaterData row is inserted with the stored target (2000 by default).
 */
internal suspend fun insertDefaultRecordTask(mood: RecordManager, record: Session) {
    mood.store.insertItem(record)
    RecordManager.updateFirstFlags(mood, record)
    val startTime = record.startTime
    val countStore = mood.store
    StringDecoder.decode("")
    val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1)
    query.bindLong(1, startTime)
    val database: RoomDatabase = countStore.database as HealthDatabase_Impl
    database.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(database, query, false, null)
    val count = try {
        if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
        cursor.close()
        query.release()
    }
    if (count == 0) {
        val configKeys = StringDecoder.decode("")
        val defaultTemporalMillis: Int =
            (PrefItem(configKeys, 2000, 0).load() as Number).toInt()
        countStore.insertTodayWaterData(
            TodayWaterData(0L, record.startTime, defaultTemporalMillis),
        )
    }
    RecordManager.postRefresh(mood)
}
