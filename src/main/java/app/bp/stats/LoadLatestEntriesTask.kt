/*
 * Loads the rows whose bound time value is a cutoff three days before now, mapping each to a
 * TimedValue. The cast data source runs the query, and columns are resolved by name rather than
 * position. The cursor is closed and the query released in a finally block, even when mapping
 * fails.
 */
package app.bp.stats

import db.room.DBUtil
import db.room.CursorUtil
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.binding.BiddingBridge
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import app.entity.TimedValue
import ad.data.InterstitialAdBridge
import app.strings.StringDecoder

/**
 * Loads the rows of the last three days.
 */
internal suspend fun loadLatestEntriesTask(mood: BiddingBridge): ArrayList<TimedValue> {
    val ee = mood.target as InterstitialAdBridge
    // 3 days in milliseconds
    val subRow = System.currentTimeMillis() - 259200000L
    StringDecoder.decode("")
    val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1)
    query.bindLong(1, subRow)
    val database: RoomDatabase = ee.dataSource as HealthDatabase_Impl
    database.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(database, query, false, null)
    val list = try {
        // The indexes are looked up once before the loop, so each row read uses fixed indexes.
        val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
        val valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
        val timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
        val rows = ArrayList<TimedValue>(cursor.count)
        while (cursor.moveToNext()) {
            val rowId = cursor.getLong(idColumn)
            val value = cursor.getInt(valueColumn)
            val time = cursor.getLong(timeColumn)
            // TimedValue takes the value first, then the id and time, unlike the id-first read
            // order above.
            rows.add(TimedValue(value, rowId, time))
        }
        rows
    } finally {
        cursor.close()
        query.release()
    }
    return list
}
