/*
 * Runs one query on the HealthDaos database with a cutoff time bound as its only parameter and
 * maps each returned row to a NoteEntity, in cursor order.
 */
package app.bp.stats

import db.room.DBUtil
import db.room.CursorUtil
import ad.data.HealthDaos
import androidx.room.RoomSQLiteQuery
import app.binding.BiddingBridge
import app.entity.NoteEntity
import app.strings.StringDecoder

/**
 * Loads NoteEntity records using a cutoff of 72 hours before now.
 */
class OldRecordsLoader(private val holder: BiddingBridge) {

    suspend fun load(): ArrayList<NoteEntity> {
        val dao = holder.target as HealthDaos
        // 72 * 60 * 60 * 1000L = 259,200,000 ms; at a now of 1,000,000,000 the cutoff is
        // 740,800,000.
        val cutoff = System.currentTimeMillis() - 72 * 60 * 60 * 1000L
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1)
        query.bindLong(1, cutoff)
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, query, false, null)
        try {
            val idColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val textColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val firstFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val secondFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            // Sized to the row count so adding never reallocates; an empty result returns an empty
            // list, not null.
            val list = ArrayList<NoteEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Both flag columns become true for any nonzero integer and false only for 0.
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
            // Closes the cursor and releases the query even when a column lookup or the mapping
            // throws.
            cursor.close()
            query.release()
        }
    }
}
