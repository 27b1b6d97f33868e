/*
 * Counts rows for one day string, optionally narrowed by a second key, inside today's
 * start-to-end-of-day millisecond bounds. Both branches follow the same path. Each acquires a
 * pooled Room query, binds the arguments in slot order and runs it on the HealthDaos database. It
 * then reads the first column of the first row and closes the cursor and releases the query in a
 * finally block. The branches differ only in argument count and slot positions.
 */
package app.bp.stats

import db.room.DBUtil
import app.binding2.getEndOfDay
import app.binding2.getStartOfDay
import androidx.room.RoomSQLiteQuery
import app.binding.BiddingBridge
import ad.data.HealthDaos
import app.strings.StringDecoder

/**
 * Counts today's rows for [todayString]; when [legacyKey] is given it is bound as a second filter.
 */
internal suspend fun countRecordsByKey(legacyKey: String?, mood: BiddingBridge, todayString: String): Int {
    // Stays 0 when the cursor has no first row, so an empty result returns 0 rather than failing.
    var count = 0
    if (legacyKey == null) {
        // The cast throws ClassCastException if mood.target is not a HealthDaos, before any query
        // is acquired.
        val ee = mood.target as HealthDaos
        val todayMillis = getStartOfDay()
        val tomorrowMillis = getEndOfDay()
        StringDecoder.decode("")
        // There are three placeholders: the day string at slot 1, then start-of-day and end-of-day
        // millis at slots 2 and 3.
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3)
        query.bindString(1, todayString)
        query.bindLong(2, todayMillis)
        query.bindLong(3, tomorrowMillis)
        val database = ee.database
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0)
            }
        } finally {
            // The cursor is closed and the pooled query released even if reading throws; the query
            // must not be reused after release.
            cursor.close()
            query.release()
        }
    } else {
        val ee = mood.target as HealthDaos
        val todayMillis = getStartOfDay()
        val tomorrowMillis = getEndOfDay()
        StringDecoder.decode("")
        // With legacyKey in slot 2, the day bounds shift to slots 3 and 4, and this order must
        // match the query text.
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 4)
        query.bindString(1, todayString)
        query.bindString(2, legacyKey)
        query.bindLong(3, todayMillis)
        query.bindLong(4, tomorrowMillis)
        val database = ee.database
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0)
            }
        } finally {
            cursor.close()
            query.release()
        }
    }
    return count
}
