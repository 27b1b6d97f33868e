/*
 * Reads rows from the store's database inside one Room transaction and pairs each row's
 * TodayWaterData with the Session list kept for its second column. The cursor is walked twice: the
 * first pass gathers distinct keys into a LongSparseArray. After owner.store.fetchRelations fills
 * those lists, the second pass builds one ReportGroup per row in cursor order.
 */
package app.bp.stats

import db.room.DBUtil
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.water.TodayWaterData
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import app.entity.Session
import model.ReportGroup
import app.strings.StringDecoder

/**
 * Loads grouped records together with their related items in one transaction.
 */
class GroupedRecordLoader(private val owner: RecordManager) {

    suspend fun load(): ArrayList<ReportGroup> {
        val marker = owner.store
        val sql = StringDecoder.decode("28vlytHsldO82M7K7LvJ2t7Xstnp1MiXytLXxIinzIXO4dnTlInKveLIyd/QxuLd57fJ3cvJocTc1d3G57zW582909bYxIinzIXO7OTXyeKuyufJvM/mys6kldO82M7K7LvJ2t7Xstnp1MiXyt3iyMnfzcbg39rnv8rezuXEiKfMhc7s5NfJ4r7K5cvN2tDG4t3n04jP3NjghLzV3cbnz9bnzduuyufFiIbIt7K9x5Oqword4sjJ373G4t3J3NXOiqrGpw==")
        val query = RoomSQLiteQuery.acquire(sql, 0)
        val db: RoomDatabase = marker.database as HealthDatabase_Impl
        // Fails if this thread already has a suspending Room transaction open, which the blocking
        // transaction below must not be mixed with.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val cursor = DBUtil.query(db, query, true, null)
            try {
                // First pass collects the group keys, the store then fills their related items
                val relations = LongSparseArray<ArrayList<Session>>()
                while (cursor.moveToNext()) {
                    val key = cursor.getLong(1)
                    if (!relations.containsKey(key)) {
                        relations.put(key, ArrayList())
                    }
                }
                // Rewinds before the second pass; without it moveToNext would return false at once
                // and the list would come back empty.
                cursor.moveToPosition(-1)
                marker.fetchRelations(relations)
                val list = ArrayList<ReportGroup>(cursor.count)
                while (cursor.moveToNext()) {
                    val item = TodayWaterData(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2))
                    val related = relations.get(cursor.getLong(1))
                    list.add(ReportGroup(item, related as ArrayList<Any>))
                }
                // Marked successful only after every row is mapped, so endTransaction commits; an
                // exception before this point leaves the transaction to roll back.
                db.setTransactionSuccessful()
                return list
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            db.endTransaction()
        }
    }
}
