package app.bp.stats

import db.room.DBUtil
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import app.entity.Session
import ad.data.RecordUpdateAdapter
import app.strings.StringDecoder

/**
 * Passes the session to the store's session adapter in a transaction and updates the first flags.
 * If the query for the session's start time counts no rows, today's water row for that start
 * time is passed to the water adapter as well.
 */
internal suspend fun upsertRecordTask(owner: RecordManager, bp: Session) {
    val store = owner.store
    val database: RoomDatabase = store.database as HealthDatabase_Impl
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        (store.workerState as RecordUpdateAdapter).handle(bp)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
    RecordManager.updateFirstFlags(owner, bp)
    val startTime = bp.startTime
    val countStore = owner.store
    StringDecoder.decode("")
    val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1)
    query.bindLong(1, startTime)
    val countDatabase: RoomDatabase = countStore.database as HealthDatabase_Impl
    countDatabase.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(countDatabase, query, false, null)
    val count = try {
        if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
        cursor.close()
        query.release()
    }
    if (count <= 0) {
        val existing = countStore.getItemById(bp.startTime)
        if (existing != null) {
            val waterDatabase: RoomDatabase = countStore.database as HealthDatabase_Impl
            waterDatabase.assertNotSuspendingTransaction()
            waterDatabase.beginTransaction()
            try {
                (countStore.helperDao as RecordUpdateAdapter).handle(existing)
                waterDatabase.setTransactionSuccessful()
            } finally {
                waterDatabase.endTransaction()
            }
        }
    }
    RecordManager.postRefresh(owner)
}
