/*
 * Saves recordOwner.measurement when cacheEntry has a value. A reading time that is not yet past
 * posts Pending and schedules message 291 five seconds later. Otherwise, when the cached entry is
 * enabled, rows for the measurement's id are queried. If any exist, they replace
 * recordOwner.records, Exists is posted, and the task stops. Otherwise an enabled entry is saved
 * through statsHolder, and a disabled one goes through the entity adapter inside a transaction.
 * Both paths then post true to resultLiveData and increment the daily count. Status goes out with
 * postValue, and the database calls block, so the task can run off the main thread.
 */
package app.viewmodel

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.bootstrap.IapSetup
import app.chart.DayTracker
import app.entity.MeasurementEntity
import app.model2.SaveStatus
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope

// SaveRecordTask类，用于执行保存记录的任务
class SaveRecordTask(private val recordOwner: RecordOwner) : suspend (CoroutineScope) -> Unit {

    // 挂起函数，执行保存操作
    override suspend fun invoke(scope: CoroutineScope) {
        // With no cached entry, nothing is saved and no status is posted.
        recordOwner.cacheEntry.value?.let { cached ->
            recordOwner.measurement.run {
                // 时间范围不合法时提示状态，并延迟发送消息 (a reading time that is not yet past is refused)
                if (System.currentTimeMillis() <= date) {
                    with(recordOwner.handler) {
                        // Removing any pending 291 first means that repeated refused saves restart
                        // the 5000 ms delay instead of queuing several messages.
                        if (hasMessages(291)) {
                            removeMessages(291)
                        }
                        recordOwner.saveStatus.postValue(SaveStatus.Pending.code)
                        sendEmptyMessageDelayed(291, 5000L)
                    }
                } else {
                    // Read once; both enabled checks below use this value.
                    val enabled = cached.enabled
                    if (enabled) {
                        // 查询同一记录下已有的测量数据
                        val statsDao = IapSetup.run { networkComponent.statsHolder.statsDao }
                        val recordId = recordOwner.measurement.id
                        // The query has one argument slot, and bindLong uses the 1-based index 1
                        // for the measurement id.
                        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1)
                        query.bindLong(1, recordId)
                        val database: RoomDatabase = statsDao.database as RoomDatabase
                        // Room's check against running this blocking query inside a suspending
                        // transaction.
                        database.assertNotSuspendingTransaction()
                        // No cursor copy and no cancellation signal.
                        val cursor: Cursor = query(database, query, false, null)
                        val existing = try {
                            // Each lookup throws if its column is missing; the finally block still
                            // closes the cursor.
                            val firstTimeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                            val secondTimeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                            val firstValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                            val secondValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                            val thirdValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                            val fourthValueIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                            val textIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
                            // The cursor's row count is the capacity, so the list does not grow
                            // while rows are added.
                            val list = ArrayList<MeasurementEntity>(cursor.count)
                            while (cursor.moveToNext()) {
                                list.add(
                                    MeasurementEntity(
                                        cursor.getLong(firstTimeIndex),
                                        cursor.getLong(secondTimeIndex),
                                        cursor.getInt(firstValueIndex),
                                        cursor.getInt(secondValueIndex),
                                        cursor.getInt(thirdValueIndex),
                                        cursor.getInt(fourthValueIndex),
                                        cursor.getString(textIndex)
                                    )
                                )
                            }
                            list
                        } finally {
                            // Closing the cursor and releasing the query back to Room's pool
                            // happen even when mapping throws.
                            cursor.close()
                            query.release()
                        }
                        // Existing rows for this id count as a duplicate.
                        if (existing.isNotEmpty()) {
                            recordOwner.records.clear()
                            recordOwner.records.addAll(existing)
                            recordOwner.saveStatus.postValue(SaveStatus.Exists.code)
                            // This return skips resultLiveData and the daily count.
                            return
                        }
                    }
                    // Reached when the entry is enabled and no rows exist, or when the entry is
                    // disabled.
                    if (enabled) {
                        // Only this path sets updated.
                        recordOwner.updated = true
                        IapSetup.run {
                            networkComponent.statsHolder.save(recordOwner.measurement)
                        }
                    } else {
                        // 在事务中处理测量数据
                        val statsDao = IapSetup.run { networkComponent.statsHolder.statsDao }
                        val current = recordOwner.measurement
                        val database: RoomDatabase = statsDao.database as RoomDatabase
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        try {
                            statsDao.entityAdapter.handle(current)
                            // The transaction is marked successful only if handle returns; if it
                            // throws, endTransaction rolls it back.
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    }
                    // 标记已保存，并通知观察者
                    recordOwner.resultLiveData.postValue(true)
                    // 更新每日计数
                    DayTracker.incrementDailyCount()
                }
            }
        }
    }
}
