/*
 * Runs one five-parameter query on the HealthDaos database, binding type, source, today's start
 * and end from getStartOfDay and getEndOfDay, and limit. It then maps every returned row to a
 * NoteEntity in cursor order.
 */
package app.bp.stats

import db.room.DBUtil
import db.room.CursorUtil
import app.binding2.getEndOfDay
import app.binding2.getStartOfDay
import ad.data.HealthDaos
import androidx.room.RoomSQLiteQuery
import app.binding.BiddingBridge
import app.entity.NoteEntity
import app.strings.StringDecoder

/**
 * Loads NoteEntity records of the current day for a type and source.
 */
class RecordsByTypeLoader(private val source: String, private val holder: BiddingBridge,
                          private val type: String, private val limit: Int) {

    suspend fun load(): ArrayList<NoteEntity> {
        val key = type
        val src = source
        val dao = holder.target as HealthDaos
        val startOfDay = getStartOfDay()
        val endOfDay = getEndOfDay()
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 5)
        query.bindString(1, key)
        query.bindString(2, src)
        query.bindLong(3, startOfDay)
        query.bindLong(4, endOfDay)
        // limit is widened to Long and bound in fifth position, so the query's placeholders must
        // keep the order type, source, start, end, limit.
        query.bindLong(5, limit.toLong())
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false, null)
        try {
            val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val textColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val firstFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val secondFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            // An empty result yields an empty list; the capacity hint comes from the cursor's row
            // count.
            val list = ArrayList<NoteEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Both flag columns map to true for any nonzero integer.
                list.add(
                    NoteEntity(
                        cursor.getLong(idColumn),
                        cursor.getString(textColumn),
                        cursor.getInt(firstFlagColumn) != 0,
                        cursor.getLong(valueColumn),
                        cursor.getInt(secondFlagColumn) != 0
                    )
                )
            }
            return list
        } finally {
            // Runs even if a column lookup throws, so the cursor is always closed and the query
            // released.
            cursor.close()
            query.release()
        }
    }
}
