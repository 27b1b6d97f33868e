/*
 * Loads a bounded list of NoteEntity rows that match a key, between the day start and end given by
 * Adapters.DayBounds. query binds four arguments and maps the cursor row by row into entities. Its
 * finally block frees the cursor and the pooled query whether the mapping succeeds or throws.
 */
package app.bp.stats

import db.room.DBUtil
import db.room.CursorUtil
import app.binding2.getEndOfDay
import app.binding2.getStartOfDay
import app.strings.StringDecoder
import app.entity.NoteEntity
import androidx.room.RoomSQLiteQuery
import ad.data.HealthDaos
import app.binding.BiddingBridge
import java.util.ArrayList
import app.extras.Extras
import app.binding2.Adapters

class RangeQuery(
    @JvmField val holder: BiddingBridge,
    @JvmField val key: String,
    @JvmField val limit: Int
) {
    suspend fun query(): ArrayList<NoteEntity> {
        // holder.target must be a HealthDaos; any other type fails here with a ClassCastException
        // before the query is built.
        val healthDao = holder.target as HealthDaos
        val dayStart = Adapters.DayBounds.getStartOfDay()
        val dayEnd = Adapters.DayBounds.getEndOfDay()
        
        val sql = Extras.decode("")
        val query = RoomSQLiteQuery.acquire(sql, 4)
        query.bindString(1, key)
        query.bindLong(2, dayStart)
        query.bindLong(3, dayEnd)
        query.bindLong(4, limit.toLong())
        
        val database = healthDao.database
        database.assertNotSuspendingTransaction()
        
        val cursor = DBUtil.query(database, query, false, null)
        return try {
            // Column indexes are resolved once before the loop, so each row is read by index and
            // not looked up by name again.
            val idIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val keyIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val senderIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val numberIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val labelIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            
            // The list is sized to the row count up front; with no rows the loop never runs and an
            // empty list is returned.
            val result = ArrayList<NoteEntity>(cursor.getCount())
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIdx)
                val cursorKey = cursor.getString(keyIdx)
                // Flags are stored as integers: 0 maps to false and any other value, such as 1 or
                // 2, maps to true. The label flag follows the same rule.
                val sender = cursor.getInt(senderIdx) != 0
                val number = cursor.getLong(numberIdx)
                val label = cursor.getInt(labelIdx) != 0
                
                result.add(NoteEntity(
                    id,
                    cursorKey,
                    sender,
                    number,
                    label
                ))
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
    }
}
