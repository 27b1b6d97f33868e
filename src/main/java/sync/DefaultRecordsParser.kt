package sync

import androidx.room.RoomDatabase
import app.bootstrap.IapSetup
import androidx.room.EntityInsertionAdapter
import app.entity.AdSettings2
import com.google.gson.Gson

/**
 * Reads the default records that remote config carries as a JSON array and stores them through
 * the record DAO's insert adapter.
 */
object DefaultRecordsParser {

    @JvmStatic
    fun parse(json: String?) {
        if (json.isNullOrEmpty()) return
        val records = Gson().fromJson(json, Array<AdSettings2>::class.java) ?: return
        if (records.isEmpty()) return
        val recordDao = IapSetup.getNetworkComponent().userDao.dao
        val db = recordDao.btnDismiss as RoomDatabase
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            (recordDao.dao as EntityInsertionAdapter<AdSettings2>).insert(records.toList())
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
