/*
 * Reloads every stored alarm row through a raw Room query and schedules each one whose duration is
 * not OFF. The query is acquired with no bind arguments and run on the database behind the shared
 * record repository. Rows are mapped by column position into AlarmTime objects. The cursor and
 * query are both released before any scheduling starts.
 */
package app.chart

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import db.room.DBUtil
import app.bootstrap.IapSetup
import app.model2.AppConstants
import ad.data.RecordRepository
import app.entity.AlarmTime
import app.strings.StringDecoder as StringCodec
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl

class LoadRecordsAction(private val repository: AlarmRinger) {

    suspend operator fun invoke() {
        val repo = IapSetup.getSharedContainer().recordRepository.dao as RecordRepository

        // Read all stored records directly through the database
        StringCodec.decode("u6vFqrHMldOq2avV1NbVqtrZz9ij09HNyom0t4jG4snOpJXTqtmr1dTW1ara2c/Yo9PQ2N/b5sSIp8yFzuDk6NrcypWTxKrWutHP6uK3yd3LyaHE1c/n2uLd6NOIqr2J09HR1O7Z0+vVn4jJrNm00MnY5qnP7NbTlsnd2OjSzLntxuLd1ZOpvIrJ5tPd1N244tnp2MiVism11KnS2tfbvNbnycmYyenNytja2dPL6dTczsqJtLeIxu/O0OrW58283srnyciSmcWw6LbfydvXrdTYycanxc/k1uXVvN7K58nIhrq4jtjW38nb17znxdzL2ZGO2LfjqdXL2+CoydraxZzY1t/J29e97NTNxpmmwZjV1NTK3NbH3djL2ZGO2LfjqdXL2+CoydraxZzY4tjM0s3K583X1MnRz+a+18iJq7yTxNXL3c7R2enc19e61dTSscrZhbTKxMCIq9qq38Xa073G4tmVyrCuvK6TxdTH69LB7Nbnzaanmg==")
        val query = RoomSQLiteQuery.acquire(
            StringCodec.decode("u6vFqrHMldOq2avV1NbVqtrZz9ij09HNyom0t4jG4snOpJXTqtmr1dTW1ara2c/Yo9PQ2N/b5sSIp8yFzuDk6NrcypWTxKrWutHP6uK3yd3LyaHE1c/n2uLd6NOIqr2J09HR1O7Z0+vVn4jJrNm00MnY5qnP7NbTlsnd2OjSzLntxuLd1ZOpvIrJ5tPd1N244tnp2MiVism11KnS2tfbvNbnycmYyenNytja2dPL6dTczsqJtLeIxu/O0OrW58283srnyciSmcWw6LbfydvXrdTYycanxc/k1uXVvN7K58nIhrq4jtjW38nb17znxdzL2ZGO2LfjqdXL2+CoydraxZzY1t/J29e97NTNxpmmwZjV1NTK3NbH3djL2ZGO2LfjqdXL2+CoydraxZzY4tjM0s3K583X1MnRz+a+18iJq7yTxNXL3c7R2enc19e61dTSscrZhbTKxMCIq9qq38Xa073G4tmVyrCuvK6TxdTH69LB7Nbnzaanmg=="),
            0
        )
        val database: RoomDatabase = repo.database as HealthDatabase_Impl
        // Room's guard against running the blocking query below inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = DBUtil.query(database, query, false, null)

        val allRecords = try {
            // Presized to the row count. Columns 3 to 5 are stored as integers and read as
            // booleans, with any nonzero value meaning true.
            val records = ArrayList<AlarmTime>(cursor.count)
            while (cursor.moveToNext()) {
                records.add(
                    AlarmTime(
                        cursor.getLong(0),
                        cursor.getInt(1),
                        cursor.getInt(2),
                        cursor.getInt(3) != 0,
                        cursor.getInt(4) != 0,
                        cursor.getInt(5) != 0,
                        cursor.getInt(6),
                        cursor.getLong(7)
                    )
                )
            }
            records
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query goes back to
            // Room's pool.
            cursor.close()
            query.release()
        }

        // Rows whose duration is OFF are skipped; the rest are scheduled in cursor order.
        allRecords.asSequence()
            .filter { rec -> rec.duration != AppConstants.Duration.OFF }
            .forEach { AlarmRinger.scheduleAlarm(it) }
    }
}
