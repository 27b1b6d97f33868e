/*
 * Marks a single note as dirty. It reads the note matching recordId with a raw Room query,
 * rebuilds a NoteEntity from the columns found by name, and writes it back through the shared
 * DAOs. Reading and writing use the same database from LaunchRecords.instance.daos, both run
 * directly on the calling thread, and the write happens only when a row was found.
 */
package app.chart

import app.strings.StringDecoder
import androidx.room.RoomSQLiteQuery
import db.room.CursorUtil
import db.room.DBUtil
import ad.data.HealthDaos
import app.db.migrations.HealthDataStore
import app.entity.NoteEntity

class RecordByIdLoader(private val recordId: String) {

    /**
     * Loads the note with [recordId] and, if one exists, sets its dirty flag
     * and saves it back inside a transaction.
     */
    suspend fun markDirty() {
        val healthDaos: HealthDaos =
            LaunchRecords.instance.daos
        val sql = StringDecoder.decode("")
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // The single placeholder is bound to recordId as text.
        statement.bindString(1, recordId)
        val healthDb = healthDaos.database
        healthDb.assertNotSuspendingTransaction()
        var _result: NoteEntity? = null
        val _cursor = DBUtil.query(healthDb, statement, false, null)
        try {
            // Column indexes are looked up by name, so a missing column throws before any row is
            // read. The finally block still closes the cursor.
            val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(
                _cursor,
                StringDecoder.decode("")
            )
            val _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(
                _cursor,
                StringDecoder.decode("")
            )
            val _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(
                _cursor,
                StringDecoder.decode("")
            )
            val _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(
                _cursor,
                StringDecoder.decode("")
            )
            val _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(
                _cursor,
                StringDecoder.decode("")
            )
            // Only the first row is used. With no row, _result stays null and nothing is written.
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpText: String?
                _tmpText = _cursor.getString(_cursorIndexOfText)
                val _tmpPinned: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfPinned)
                // SQLite stores booleans as integers, so any nonzero value reads as true.
                _tmpPinned = _tmp != 0
                val _tmpTimestamp: Long
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                val _tmpArchived: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfArchived)
                _tmpArchived = _tmp_1 != 0
                _result = NoteEntity(_tmpId, _tmpText, _tmpPinned, _tmpTimestamp, _tmpArchived)
            }
        } finally {
            _cursor.close()
            statement.release()
        }
        if (_result != null) {
            _result.dirty = true
            // The save is committed only if handle returns without throwing. Otherwise
            // endTransaction in the finally block ends the transaction without marking it
            // successful, so it is rolled back.
            healthDb.assertNotSuspendingTransaction()
            healthDb.beginTransaction()
            try {
                healthDaos.secondStatements.handle(_result)
                healthDb.setTransactionSuccessful()
            } finally {
                healthDb.endTransaction()
            }
        }
    }
}
