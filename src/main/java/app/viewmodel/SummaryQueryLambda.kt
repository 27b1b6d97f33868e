/*
 * Produces a StatValues of three rounded integers whose source depends on the ordinal of the given
 * DataPoint. Most ordinals run three single-row reads against the health database reached through
 * IapSetup's network component. Each read takes column 0 of the first row, or 0 when no row comes
 * back. Ordinal 2 instead loads one full measurement row and uses its systolic, diastolic and
 * pulse. Every result passes through RecordInserter.roundToInt before being stored.
 */
package app.viewmodel

import app.strings.StringDecoder
import androidx.room.util.query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.bootstrap.IapSetup
import app.bp.stats.RecordInserter
import app.entity.MeasurementEntity
import app.model2.DataPoint
import app.model2.StatValues
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import com.torvolia.basead.m.n.SharedHelpers

/**
 * range is read only for its ordinal.
 */
internal class SummaryQueryLambda(private val range: DataPoint) {
    /// Reads the three summary values for the selected range from the database
    suspend fun query(): StatValues {
        val container = IapSetup.getNetworkComponent()
        val dataStore = container.properties
        val ordinal = range.ordinal
        var last: MeasurementEntity? = null
        val dao = dataStore.database

        // v1 starts at 0 and is reassigned because most branches park their third reading in it
        // before swapping. v2 and v3 are vals that the compiler requires every branch to assign
        // exactly once, so any new branch must set both.
        var v1 = 0f
        val v2: Float
        val v3: Float

        // Ordinals 0 to 4 each have a branch; any other ordinal throws
        // NoWhenBranchMatchedException.
        when (ordinal) {
            0 -> {
                // values between 24 hours ago and now
                val now = System.currentTimeMillis()
                StringDecoder.decode("")
                val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2)
                // 86400000 ms is 24 × 60 × 60 × 1000, so the two placeholders bound in this order
                // cover the last 24 hours ending at now.
                query.bindLong(1, now - 86400000L)
                query.bindLong(2, now)
                // The as-cast throws ClassCastException if the DAO's database is not a
                // HealthDatabase_Impl.
                val db: RoomDatabase = dao.db as HealthDatabase_Impl
                db.assertNotSuspendingTransaction()
                val cursor = query(db, query, false, null)
                // On an empty result moveToFirst returns false and the value falls back to 0f. The
                // finally block closes the cursor and returns the pooled query through release
                // even if reading throws.
                val dayFirst = try {
                    if (cursor.moveToFirst()) cursor.getFloat(0) else 0f
                } finally {
                    cursor.close()
                    query.release()
                }
                // Each read takes a fresh timestamp, so the three windows can be a few
                // milliseconds apart.
                val now1 = System.currentTimeMillis()
                val query1 = SharedHelpers.query(2, "", "")
                query1.bindLong(1, now1 - 86400000L)
                query1.bindLong(2, now1)
                db.assertNotSuspendingTransaction()
                val cursor1 = query(db, query1, false, null)
                v2 = try {
                    if (cursor1.moveToFirst()) cursor1.getFloat(0) else 0f
                } finally {
                    cursor1.close()
                    query1.release()
                }
                val now2 = System.currentTimeMillis()
                val query2 = SharedHelpers.query(2, "", "")
                query2.bindLong(1, now2 - 86400000L)
                query2.bindLong(2, now2)
                db.assertNotSuspendingTransaction()
                val cursor2 = query(db, query2, false, null)
                try {
                    if (cursor2.moveToFirst()) {
                        v1 = cursor2.getFloat(0)
                    }
                } finally {
                    cursor2.close()
                    query2.release()
                }
                // The third reading moves to v3 and the first reading to v1. Reads of 130, 85 and
                // 72 end as v1=130, v2=85 and v3=72.
                v3 = v1
                v1 = dayFirst
            }
            1 -> {
                StringDecoder.decode("")
                // Unlike branch 0, these queries are acquired with zero arguments and nothing is
                // bound.
                val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                val db: RoomDatabase = dao.db as HealthDatabase_Impl
                db.assertNotSuspendingTransaction()
                val cursor = query(db, query, false, null)
                val firstValue = try {
                    if (cursor.moveToFirst()) cursor.getFloat(0) else 0f
                } finally {
                    cursor.close()
                    query.release()
                }
                StringDecoder.decode("")
                val query1 = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                db.assertNotSuspendingTransaction()
                val cursor1 = query(db, query1, false, null)
                v2 = try {
                    if (cursor1.moveToFirst()) cursor1.getFloat(0) else 0f
                } finally {
                    cursor1.close()
                    query1.release()
                }
                StringDecoder.decode("")
                val query2 = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                db.assertNotSuspendingTransaction()
                val cursor2 = query(db, query2, false, null)
                try {
                    if (cursor2.moveToFirst()) {
                        v1 = cursor2.getFloat(0)
                    }
                } finally {
                    cursor2.close()
                    query2.release()
                }
                v3 = v1
                v1 = firstValue
            }
            2 -> {
                // last record may be null
                StringDecoder.decode("")
                val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                val db: RoomDatabase = dao.db as HealthDatabase_Impl
                db.assertNotSuspendingTransaction()
                val cursor = query(db, query, false, null)
                try {
                    if (cursor.moveToFirst()) {
                        // Columns are read by position: two longs, four ints and a string, in the
                        // MeasurementEntity constructor's order. Reordering the selected columns
                        // would put the values into the wrong fields.
                        val id = cursor.getLong(0)
                        val time = cursor.getLong(1)
                        val column2 = cursor.getInt(2)
                        val column3 = cursor.getInt(3)
                        val column4 = cursor.getInt(4)
                        val column5 = cursor.getInt(5)
                        val text = cursor.getString(6)
                        last = MeasurementEntity(id, time, column2, column3, column4, column5, text)
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                // With no row, v1 keeps its initial 0, so all three results are 0.
                if (last != null) {
                    v1 = last.systolic.toFloat()
                    v2 = last.diastolic.toFloat()
                    v3 = last.pulse.toFloat()
                } else {
                    v3 = 0f
                    v2 = 0f
                }
            }
            3 -> {
                // Here the first value comes from a DAO method, while the remaining two reads
                // follow the same raw-cursor and swap pattern as the other branches.
                val firstValue = dao.queryFirstValue()
                val query = SharedHelpers.query(0, "", "")
                val db: RoomDatabase = dao.db as HealthDatabase_Impl
                db.assertNotSuspendingTransaction()
                val cursor = query(db, query, false, null)
                v2 = try {
                    if (cursor.moveToFirst()) cursor.getFloat(0) else 0f
                } finally {
                    cursor.close()
                    query.release()
                }
                StringDecoder.decode("")
                val query1 = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                db.assertNotSuspendingTransaction()
                val cursor1 = query(db, query1, false, null)
                try {
                    if (cursor1.moveToFirst()) {
                        v1 = cursor1.getFloat(0)
                    }
                } finally {
                    cursor1.close()
                    query1.release()
                }
                v3 = v1
                v1 = firstValue
            }
            4 -> {
                // Same three-read sequence and swap as branch 1, using zero-argument queries.
                StringDecoder.decode("")
                val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                val db: RoomDatabase = dao.db as HealthDatabase_Impl
                db.assertNotSuspendingTransaction()
                val cursor = query(db, query, false, null)
                val firstValue = try {
                    if (cursor.moveToFirst()) cursor.getFloat(0) else 0f
                } finally {
                    cursor.close()
                    query.release()
                }
                StringDecoder.decode("")
                val query1 = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                db.assertNotSuspendingTransaction()
                val cursor1 = query(db, query1, false, null)
                v2 = try {
                    if (cursor1.moveToFirst()) cursor1.getFloat(0) else 0f
                } finally {
                    cursor1.close()
                    query1.release()
                }
                StringDecoder.decode("")
                val query2 = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
                db.assertNotSuspendingTransaction()
                val cursor2 = query(db, query2, false, null)
                try {
                    if (cursor2.moveToFirst()) {
                        v1 = cursor2.getFloat(0)
                    }
                } finally {
                    cursor2.close()
                    query2.release()
                }
                v3 = v1
                v1 = firstValue
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // The order is preserved: value1 to value3 come from v1 to v3.
        val r1 = RecordInserter.roundToInt(v1)
        val r2 = RecordInserter.roundToInt(v2)
        val r3 = RecordInserter.roundToInt(v3)

        val res = StatValues()
        res.value1 = r1
        res.value2 = r2
        res.value3 = r3
        return res
    }
}
