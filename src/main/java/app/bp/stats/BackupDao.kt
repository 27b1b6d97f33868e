/*
 * Reads and writes steps rows (Interval) through the AdRecordDao it wraps. Reads build a Room
 * query and run it with an EntityQueryCallable, either once or as LiveData. Writes run the DAO's
 * insert or delete-update adapter inside a transaction on the DAO's RoomDatabase. The remaining
 * methods forward to these under other names.
 */
package app.bp.stats

import ad.data.AdRecordDao
import ad.data.EntityQueryCallable
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.database.MultiEntityDeleteUpdateAdapter
import app.database.MultiEntityInsertAdapter
import app.entity.Interval
import app.strings.StringDecoder
import java.util.concurrent.Callable
import motion.sensor.getRecord

class BackupDao(@JvmField val database: AdRecordDao) {

    /** The DAO under the name its callers use. */
    @JvmField
    val dao: AdRecordDao = database

    fun getAdRecordDao(): AdRecordDao = database

    /** The latest steps row, read now (the DAO's query kind 0), or null. */
    fun latestInterval(): Interval? {
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        return EntityQueryCallable(database, query, 0).call() as Interval?
    }

    fun latest(): Interval? = latestInterval()

    /** The latest steps row, re-read whenever its table changes. */
    fun latestLiveData(): LiveData<Interval> {
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        // Room's invalidation tracker reruns the callable whenever the named table changes, as
        // long as the LiveData has observers; false means the read is not wrapped in a
        // transaction.
        return database.getDatabase().invalidationTracker
            .createLiveData(arrayOf(StringDecoder.decode("")), false, EntityQueryCallable(database, query, 0) as Callable<Interval?>)
    }

    fun liveLatest(): LiveData<Interval> = latestLiveData()

    fun getCurrentLiveData(): LiveData<Interval> = latestLiveData()

    /** Stores a new steps row. */
    fun insert(interval: Interval) {
        val db: RoomDatabase = database.getDatabase()
        // Room throws here if this thread is inside a suspending transaction, where this blocking
        // write could deadlock.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (database.adapter as MultiEntityInsertAdapter).insert(interval)
            db.setTransactionSuccessful()
        } finally {
            // Ending without setTransactionSuccessful rolls the write back, so a throwing adapter
            // leaves the table unchanged.
            db.endTransaction()
        }
    }

    fun getLatest(): Interval = getRecord()

    fun observeLatest(): LiveData<Interval> = latestLiveData()

    /** Writes back a steps row. */
    fun update(interval: Interval) {
        val db: RoomDatabase = database.getDatabase()
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (database.source as MultiEntityDeleteUpdateAdapter).handle(interval)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
