/*
 * Writes a measurement through the stats DAO inside one database transaction, then stores the
 * current wall-clock time under a long preference key. save and sync both go through insertRecord,
 * and the companion holds a rounding helper.
 */
package app.bp.stats

import app.binding2.AppContextHolder
import app.strings.StringDecoder
import app.entity.MeasurementEntity
import ad.data.HealthStatsDao
import app.database.MultiEntityInsertAdapter
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import app.util.PreferenceAccess
import app.extras.Extras
import app.binding2.Adapters

class RecordInserter(@JvmField val database: HealthStatsDao) {
    /** The DAO under the names its callers use. */
    @JvmField val dao = database
    @JvmField val statsDao = database
    @JvmField val healthStatsDao = database
    @JvmField val value = database

    /** Saves a reading: inserts it (see [insertRecord]). */
    fun save(entity: MeasurementEntity) = insertRecord(entity)

    /** Saves an edited reading: inserts it again (see [insertRecord]). */
    fun sync(entity: MeasurementEntity) = insertRecord(entity)

    fun insertRecord(entity: MeasurementEntity) {
        val realDatabase = database.database as HealthDatabase_Impl
        realDatabase.assertNotSuspendingTransaction()
        realDatabase.beginTransaction()
        try {
            (database.sumStatement as MultiEntityInsertAdapter).insert(entity)
            // This is reached only if the insert did not throw; otherwise endTransaction rolls the
            // write back.
            realDatabase.setTransactionSuccessful()
        } finally {
            realDatabase.endTransaction()
        }
        
        val req = PreferenceAccess.MiscHelpers.newLongKeyValue(
            Adapters.AppContextHolder, 
            Extras.decode(""),
            Long.MIN_VALUE
        )
        // Runs only after the transaction has finished without an exception, so a failed insert
        // leaves the stored time unchanged.
        req.save(System.currentTimeMillis())
    }
    
    companion object {
        /** Rounds half away from zero. */
        @JvmStatic
        fun roundToInt(value: Float): Int {
            val rounded: Float
            if (value > 0.0f) {
                rounded = value * 10.0f + 5.0f
            } else if (value < 0.0f) {
                rounded = value * 10.0f - 5.0f
            } else {
                return 0
            }
            // Adding 5 to the tenfold value, or subtracting 5 for negatives, and then truncating
            // works like adding 0.5 in the value's direction. For example, 2.5 gives 30/10 = 3,
            // 2.4 gives 29/10 = 2.9, which becomes 2, and -2.5 gives -30/10 = -3.
            return (rounded / 10.0f).toInt()
        }
    }
}
