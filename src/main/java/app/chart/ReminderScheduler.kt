/*
 * Builds the current day's reminder items from stored records and their alarm times, publishes
 * them through the items LiveData, and sets an exact alarm for each inactive item still ahead
 * today. refresh drives the flow: on first use, or once the stored start of day differs from
 * today's, it reloads via loadReminders. It then marks items found in the persisted checked JSON
 * as active with applyChecked, and only after that runs scheduleAlarms, so checked items get no
 * alarm. A day change also clears the daily count and the checked preference. The companion holds
 * the shared instance and the query, due-date and item-building helpers.
 */
package app.chart

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import db.room.CursorUtil
import db.room.DBUtil
import app.binding2.AppContextHolder
import app.binding2.DateFormatter as DateHelper
import app.binding2.PrefItem
import ad.data.Repository
import app.db.migrations.HealthDataStore
import app.entity.AlarmTime
import app.entity.MeasurementRecord
import app.entity.RecordInfo
import app.model2.Category
import app.model2.MutableState
import app.strings.StringDecoder
import app.util.ChartUpdateCallback as PreferenceAccess
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ReminderScheduler {
    /**
     * Set once the first refresh has loaded; after that, refresh reloads only when the day
     * changes.
     */
    var loaded = false
    /**
     * Start-of-day millis of the last load, compared against today in refresh.
     */
    val lastDayPref = PreferenceAccess.noteRevision(AppContextHolder,
        StringDecoder.dp(""),
        0L
    )
    val dailyCountPref = PrefItem(StringDecoder.dp(""), 0, 0)
    val checkedPref = PrefItem(StringDecoder.dp(""), "", 0)
    /**
     * Reminders checked today; replaced from the checkedPref JSON in applyChecked and emptied on a
     * day change.
     */
    var checkedItems = ArrayList<CheckedReminder>()
    val items = MutableLiveData<ArrayList<MutableState>>()

    fun refresh() {
        // The first call does not clear checkedPref, so checks saved earlier are reapplied to the
        // fresh list.
        if (!loaded) {
            lastDayPref.save(DateHelper.getStartOfDay())
            items.value = loadReminders(DateHelper.getStartOfDay())
            applyChecked()
            loaded = true
            scheduleAlarms()
        } else {
            // Reads the saved start of day; a mismatch means the date has rolled over since the
            // last load.
            val lastDay = (lastDayPref.load() as Number).toLong()
            if (lastDay != DateHelper.getStartOfDay()) {
                lastDayPref.save(DateHelper.getStartOfDay())
                dailyCountPref.save(0)
                checkedPref.save("")
                checkedItems = ArrayList()
                items.value = loadReminders(DateHelper.getStartOfDay())
                applyChecked(); scheduleAlarms()
            }
        }
    }

    fun applyChecked() {
        // An empty saved string skips parsing and keeps the current checkedItems.
        if ((checkedPref.load() as String).length > 0) {
            val json = checkedPref.load() as String
            val type: Type = object : TypeToken<ArrayList<CheckedReminder>>() {}.type
            checkedItems = Gson().fromJson<ArrayList<CheckedReminder>>(json, type)
        }
        items.value?.let { list ->
            for (item in list) {
                val reminderId = item.reminderId
                val hour = item.time.hour
                val minute = item.time.minute
                // An item matches on reminder id plus hour and minute, so each time of one
                // reminder is checked separately; matching only ever sets active and never clears
                // it.
                if (checkedItems.any { it.reminderId == reminderId && it.hour == hour && it.minute == minute }) {
                    item.active = true
                }
            }
            // Reassigning the same list makes the LiveData notify observers of the changed flags.
            items.value = list
        }
    }

    fun scheduleAlarms() {
        items.value?.forEach {
            // Active items are neither cancelled nor scheduled; each inactive item has its old
            // alarm cancelled before a new one may be set.
            if (!it.active) {
                AlarmRinger.cancelAlarm(it.time)

                try {
                    val cal = Calendar.getInstance().apply {
                        time = Date()
                    }
                    val currentHour = cal.get(Calendar.HOUR_OF_DAY)
                    val currentMinute = cal.get(Calendar.MINUTE)

                    // Today's date at the item's hour and minute, 10 seconds past the minute; the
                    // milliseconds field keeps its value from the current time.
                    cal.set(
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DATE),
                        it.time.hour,
                        it.time.minute,
                        10
                    )
                    // Example: at 14:30, an item at 14:30 or earlier is skipped, while one at
                    // 14:31 is set for 14:31:10 today.
                    val alarmHour = it.time.hour
                    val alarmMinute = it.time.minute
                    // Only times still ahead today get an alarm
                    if (alarmHour < currentHour || (alarmHour == currentHour && alarmMinute <= currentMinute)) return@forEach
                    val alarmIntent = Intent(StringDecoder.dp("")).putExtra(StringDecoder.dp(""), it)
                    // The time's id is the request code, and FLAG_UPDATE_CURRENT makes a later
                    // call with the same id replace the extras of the existing pending intent.
                    val pendingIntent = PendingIntent.getBroadcast(
                        AppContextHolder.appContext, it.time.id.toInt(), alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    val alarmManager = AppContextHolder.appContext.getSystemService(StringDecoder.dp("")) as AlarmManager
                    // RTC_WAKEUP fires at that wall-clock time even while the device sleeps.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.timeInMillis, pendingIntent)
                } catch (e: Exception) {
                    // A reminder that cannot be scheduled is skipped
                }
            }
        }
    }

    companion object {
        /**
         * One shared scheduler, created on first access under a lock.
         */
        val instance: ReminderScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReminderScheduler()
        }

        fun MeasurementRecord.isDueOn(dateMillis: Long): Boolean {
            // The date is out of range when it is before info.dataSize or after info.checksum;
            // both ends count as in range.
            if (info.dataSize > dateMillis || info.checksum < dateMillis) return false
            return when (info.unit) {
                Category.DAILY.value -> true
                Category.EVERY_OTHER_DAY.value -> {
                    // Whole days since info.dataSize, rounded down: after 1 day this is 1 and the
                    // plan is not due, after 2.5 days it is 2 and the plan is due.
                    val days = ((dateMillis - info.dataSize) / (24 * 60 * 60 * 1000)).toInt()
                    days % 2 != 1
                }

                Category.WEEKDAYS.value -> isWeekday(dateMillis)
                Category.WEEKENDS.value -> !isWeekday(dateMillis)
                else -> false
            }
        }

        /** Whether the plan has doses on the day of dateMillis (the name the plan editing code calls). */
        fun isActiveOn(record: MeasurementRecord, dateMillis: Long): Boolean = record.isDueOn(dateMillis)

        /**
         * Uses the default Calendar, so the weekday is taken in the device's time zone.
         */
        fun isWeekday(dateMillis: Long): Boolean {
            val cal = Calendar.getInstance()
            cal.timeInMillis = dateMillis
            val day = cal.get(Calendar.DAY_OF_WEEK)
            return day != Calendar.SATURDAY && day != Calendar.SUNDAY
        }

        /**
         * One item per alarm time, each copying the record's info; retryCount holds the 1-based
         * position and flags the total, so three times give 1 of 3, 2 of 3 and 3 of 3.
         */
        fun buildItems(record: MeasurementRecord): ArrayList<MutableState> {
            val result = ArrayList<MutableState>()
            record.times.forEachIndexed { index, alarmTime ->
                result.add(MutableState(token = "", source = "", policy = alarmTime).apply {
                    reminderId = record.info.startTime
                    name = record.info.title
                    amount = record.info.count
                    type = record.info.flag
                    note = record.info.content
                    time = alarmTime
                    retryCount = index + 1
                    flags = record.times.size
                })
            }
            return result
        }

        /**
         * Runs the query synchronously on the calling thread inside a transaction, then keeps only
         * records due on dateMillis and expands them into items.
         */
        fun loadReminders(dateMillis: Long): ArrayList<MutableState> {
            val dao = HealthDataStore.instance.biddingBridge.dao as Repository
            // Two bound parameters, both set to dateMillis.
            val query = RoomSQLiteQuery.acquire(StringDecoder.dp(""), 2)
            query.bindLong(1, dateMillis)
            query.bindLong(2, dateMillis)
            val db: RoomDatabase = dao.database as RoomDatabase
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            val records = try {
                val cursor: Cursor = DBUtil.query(db, query, true, null)
                try {
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    val timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    val amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    val noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    val unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    val dataSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    val checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.dp(""))
                    // Collect the reminder ids first, then load their alarm times in one pass
                    val timesById = LongSparseArray<ArrayList<AlarmTime>>()
                    // First pass: one empty list per distinct id, so rows that repeat an id share
                    // one list.
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        if (!timesById.containsKey(id)) {
                            timesById.put(id, ArrayList())
                        }
                    }
                    // Rewinds to before the first row so the second pass reads every row again.
                    cursor.moveToPosition(-1)
                    // The map's lists are read back per row below, so this call has to sit between
                    // the two passes.
                    dao.loadChildrenInto(timesById)
                    val result = ArrayList<MeasurementRecord>(cursor.count)
                    while (cursor.moveToNext()) {
                        val reminder = RecordInfo(
                            cursor.getLong(idIndex),
                            cursor.getLong(timestampIndex),
                            cursor.getString(nameIndex),
                            cursor.getInt(amountIndex),
                            cursor.getInt(typeIndex),
                            cursor.getString(noteIndex),
                            cursor.getInt(unitIndex),
                            cursor.getLong(dataSizeIndex),
                            cursor.getLong(checksumIndex)
                        )
                        // Every id was put into the map in the first pass, so this lookup finds a
                        // list for each row.
                        val times = timesById.get(cursor.getLong(idIndex)) as ArrayList<AlarmTime>
                        result.add(MeasurementRecord(reminder, times))
                    }
                    // Marked successful only after all rows are read; if an exception is thrown,
                    // this step is skipped and endTransaction closes the transaction without
                    // success.
                    db.setTransactionSuccessful()
                    result
                } finally {
                    // The cursor and query are released even when reading fails.
                    cursor.close()
                    query.release()
                }
            } finally {
                db.endTransaction()
            }

            val dueItems = ArrayList<MutableState>()
            for (record in records) {
                if (record.isDueOn(dateMillis)) {
                    dueItems.addAll(buildItems(record))
                }
            }
            // Sorted by minutes since midnight, so 08:30 is 510 and 13:05 is 785; sortBy is
            // stable, so items at the same time keep their query order.
            dueItems.sortBy { it.time.hour * 60 + it.time.minute }
            return dueItems
        }
    }
}

// A day's reminder item (MutableState) under the names this scheduler gives its fields.
private var MutableState.reminderId: Long
    get() = timestamp
    set(value) { timestamp = value }
/**
 * A null name or note is stored as an empty string, so reading it back gives "" rather than null.
 */
private var MutableState.name: String?
    get() = token
    set(value) { token = value ?: "" }
private var MutableState.amount: Int
    get() = minSize
    set(value) { minSize = value }
private var MutableState.type: Int
    get() = maxSize
    set(value) { maxSize = value }
private var MutableState.note: String?
    get() = source
    set(value) { source = value ?: "" }
private var MutableState.time: AlarmTime
    get() = policy
    set(value) { policy = value }
