/*
 * Loads every threshold row, then turns each one into a TimedToken carrying a row count, its id,
 * its condition name and a selected flag. The query binds no arguments and maps five positional
 * columns into Threshold objects. The cursor is closed and the query released before the per-item
 * counts run. Those counts come from mood.database. The default item gets the total count, and any
 * other item gets the count for its own id.
 */
package app.bp.stats

import db.room.DBUtil
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.bootstrap.IapSetup
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import app.entity.Threshold
import app.model2.AppSettings
import app.model2.TimedToken
import app.strings.StringDecoder

/**
 * Loads all item rows and maps each to a TimedToken; the item whose id equals [subRow] is marked selected.
 */
internal suspend fun loadItemsTask(mood: StatsRepository, subRow: Long): ArrayList<TimedToken> {
    val list = arrayListOf<TimedToken>()
    val dao = IapSetup.getNetworkComponent().adRules.dao
    StringDecoder.decode("u6vFqrHMldOq1dnY17fdzdrXsefj19Hd09jhqMna2sWc2N7XyImrvJPE0crZkY7Yt9/X2M686MvJ2LzU3Nze59HY2K3U2MnGp8Xj5t7nsc3KibS3iMbu09fsvtfIlYrJtdDX1d2449/W5avY2M3c2NHV56nP7NbTlsnW2Oqn2s/tztHZ4cnJ1d/O04SpuZnF2ufsttrS3tLWxdS82tHj3dWfiMms1eLTzLnuzM/quOLWzdPd3NPWqtrZz9ij09bY3NbU0KvY4tnX29bfvsrW3tjEiKfMhc7m5OXVytas5c3cz9zG2s7W393OypWTxKrS6NTSy+raydut2OHI0dri1Ny81ufJyZjJ183JyN7Z0+u45dHd08zU0L7H5drT2JW0u4nKzdzFysvtyuG759zc0s3K37rJ0u7Kzpi7xbe2iqvf09fKzNrV2ee219fO0ufN19S9xuLZ")
    val query = RoomSQLiteQuery.acquire(
        StringDecoder.decode("u6vFqrHMldOq1dnY17fdzdrXsefj19Hd09jhqMna2sWc2N7XyImrvJPE0crZkY7Yt9/X2M686MvJ2LzU3Nze59HY2K3U2MnGp8Xj5t7nsc3KibS3iMbu09fsvtfIlYrJtdDX1d2449/W5avY2M3c2NHV56nP7NbTlsnW2Oqn2s/tztHZ4cnJ1d/O04SpuZnF2ufsttrS3tLWxdS82tHj3dWfiMms1eLTzLnuzM/quOLWzdPd3NPWqtrZz9ij09bY3NbU0KvY4tnX29bfvsrW3tjEiKfMhc7m5OXVytas5c3cz9zG2s7W393OypWTxKrS6NTSy+raydut2OHI0dri1Ny81ufJyZjJ183JyN7Z0+u45dHd08zU0L7H5drT2JW0u4nKzdzFysvtyuG759zc0s3K37rJ0u7Kzpi7xbe2iqvf09fKzNrV2ee219fO0ufN19S9xuLZ"),
        0,
    )
    // The cast throws if the dao's database is not a HealthDatabase_Impl.
    val database: RoomDatabase = dao.database as HealthDatabase_Impl
    database.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(database, query, false, null)
    val items = try {
        val count = cursor.count
        // The list capacity is presized from cursor.count, so rows are added without regrowth.
        val rows = ArrayList<Threshold>(count)
        while (cursor.moveToNext()) {
            // Columns are read by position 0 to 4, and the select list must keep that order to
            // match the Threshold constructor's arguments.
            val rowId = cursor.getLong(0)
            val intValue = cursor.getInt(1)
            val first = cursor.getFloat(2)
            val second = cursor.getFloat(3)
            val third = cursor.getFloat(4)
            rows.add(Threshold(rowId, intValue, first, second, third))
        }
        rows
    } finally {
        cursor.close()
        query.release()
    }
    // Mapping runs after the cursor is closed, so each count query below opens its own cursor
    // without an outer one still held.
    for (item in items) {
        val id = item.id
        val label = item.getConditionName()
        val defaultId = AppSettings.defaultItem.id
        val itemId = item.id
        val db = mood.database
        // For example, if the default item's id is 1, item 1 shows the total across all rows,
        // while item 5 shows only the count for id 5.
        val normalizedLabel = if (itemId == defaultId) {
            db.getTotalCount()
        } else {
            db.getCountById(itemId)
        }
        // The flag is true only where the id equals subRow; if no id matches, no token is
        // selected.
        val selected = subRow == itemId
        val widgetItem = TimedToken(normalizedLabel, id, label, selected)
        list.add(widgetItem)
    }
    return list
}
