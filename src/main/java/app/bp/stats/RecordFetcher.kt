/*
 * Looks up at most one NoteEntity for today. fetch builds a query bounded by getStartOfDay and
 * getEndOfDay for the category, adding the filter as a second string parameter when it is
 * non-null. It hands the query to queryFirst, which runs it outside any transaction and maps only
 * the cursor's first row.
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
 * Fetches the first NoteEntity of the current day for a category, optionally narrowed by source.
 */
class RecordFetcher(private val filter: String?, private val accessor: BiddingBridge, private val category: String) {

    suspend fun fetch(): NoteEntity? {
        val path = category
        val repo = accessor
        val source = filter
        // A null filter selects the three-parameter query, so the day bounds move from positions 3
        // and 4 to 2 and 3; each binding order must match its query's placeholders.
        return if (source != null) {
            val dao = repo.target as HealthDaos
            val startOfDay = getStartOfDay()
            val endOfDay = getEndOfDay()
            val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 4)
            query.bindString(1, path)
            query.bindString(2, source)
            query.bindLong(3, startOfDay)
            query.bindLong(4, endOfDay)
            queryFirst(dao, query)
        } else {
            val dao = repo.target as HealthDaos
            val startOfDay = getStartOfDay()
            val endOfDay = getEndOfDay()
            val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3)
            query.bindString(1, path)
            query.bindLong(2, startOfDay)
            query.bindLong(3, endOfDay)
            queryFirst(dao, query)
        }
    }

    // Runs the query and maps only the first row, if any
    private fun queryFirst(dao: HealthDaos, query: RoomSQLiteQuery): NoteEntity? {
        // Same guard as the other loaders: fails if a suspending Room transaction is open on this
        // thread.
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false, null)
        try {
            val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val textColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val firstFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val secondFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            // moveToFirst is false on an empty result, giving null; any rows after the first are
            // never read.
            return if (cursor.moveToFirst()) {
                NoteEntity(
                    cursor.getLong(idColumn),
                    cursor.getString(textColumn),
                    cursor.getInt(firstFlagColumn) != 0,
                    cursor.getLong(valueColumn),
                    cursor.getInt(secondFlagColumn) != 0
                )
            } else {
                null
            }
        } finally {
            // Closing and releasing here covers both the null return and the entity return, as
            // well as any throw.
            cursor.close()
            query.release()
        }
    }
}
