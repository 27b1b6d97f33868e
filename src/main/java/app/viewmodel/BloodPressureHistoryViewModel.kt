/*
 * Feeds a chart screen: a preference-backed year and flags, live data for the chart, labels and
 * selection, and label formatting from the current label list. A count callback stores one of two
 * flags, a synchronous query turns the first matching alarm row into an hour/minute pair, and
 * loading work is handed to job classes, either on the caller's coroutine or in the view model
 * scope. Several fields alias the same live data instance.
 */
package app.viewmodel

import android.animation.ValueAnimator
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.chart.render2.ValueLabelFormatter
import app.chart.data.Entry
import app.chart.ChartDataModel
import app.chart.TranscoderRegistry
import app.binding2.PrefItem
import ad.data.RecordRepository
import ad.data.RoomQueryCallable2
import app.bootstrap.IapSetup
import app.entity.AlarmTime
import app.model2.ChartLabel
import record.RecordType
import app.strings.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.launch

class BloodPressureHistoryViewModel : CountViewModel(), ValueLabelFormatter {

    /**
     * Must stay declared above yearLiveData: property initializers run in order, and loadYear
     * reads this preference while yearLiveData is being built.
     */
    val yearPref = PrefItem(
        StringDecoder.decode(""),
        2000,
        0
    )

    var valueAnimator: ValueAnimator? = null
    @JvmField
    var animating = false

    @JvmField
    val yearLiveData = MutableLiveData(loadYear())
    @JvmField
    val latestReadingLiveData = IapSetup.getNetworkComponent().readingRepository.dao.let { dao ->
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        dao.db.invalidationTracker
            .createLiveData(arrayOf(StringDecoder.decode("")), false, RoomQueryCallable2(dao, query, 5))
    }
    @JvmField
    val historyLiveData = MutableLiveData<Any?>()
    @JvmField
    val chartLiveData = MutableLiveData<Any?>()
    val selectedIndexLiveData = MutableLiveData(0)
    @JvmField
    val labelsLiveData = MutableLiveData<List<ChartLabel>?>()
    val selectedTypeLiveData = MutableLiveData(0)
    val loadingLiveData2 = MutableLiveData<Any?>()

    /** The loading state under the name the progress animation's listener uses. */
    @JvmField
    val loading = loadingLiveData
    val axisFormatter = TranscoderRegistry()
    val errorLiveData = MutableLiveData<Any?>()
    val selectedRecordLiveData = MutableLiveData<Pair<Int, Int>?>(null)
    val showFlagPref = PrefItem(StringDecoder.decode(""), false, 0)
    @JvmField
    val showFlagLiveData = MutableLiveData(showFlagPref.load() as Boolean)
    val hideFlagPref = PrefItem(StringDecoder.decode(""), false, 0)
    val hideFlagLiveData = MutableLiveData(hideFlagPref.load() as Boolean)

    // The live data under the names the water page's binding reads: the daily target, the
    // animated fill, the second-input flag and the timer page's two ad-loading flags
    @JvmField
    val natives = yearLiveData
    @JvmField
    val tests = selectedTypeLiveData
    @JvmField
    val productItems = hideFlagLiveData
    @JvmField
    val loadingFlagLiveData = loadingLiveData
    @JvmField
    val pendingFlagLiveData = flagLiveData

    /**
     * Only 0 and 1 act: 0 sets the show flag and 1 the hide flag, each saved as true and then read
     * back so the live data mirrors the stored value; other counts are ignored.
     */
    override fun onCountChanged(i: Int) {
        if (i != 0) {
            if (i == 1) {
                hideFlagPref.save(true)
                hideFlagLiveData.setValue(hideFlagPref.load() as Boolean)
            }
        } else {
            showFlagPref.save(true)
            showFlagLiveData.setValue(showFlagPref.load() as Boolean)
        }
    }

    override fun formatValue(f: Float): String {
        val labels = labelsLiveData.value
        return ChartDataModel.formatAxisLabel(f, labels)
    }

    fun loadYear(): Int {
        return (yearPref.load() as Number).toInt()
    }

    override fun formatEntry(e: Entry): String {
        // A null or empty label list yields an empty string; otherwise x is truncated, so x = 2.7
        // reads label 2, and x must fall within the list.
        val labels = labelsLiveData.value?.ifEmpty { null } ?: return ""
        return labels[e.x.toInt()].period.label()
    }

    // Queries with the current hour and minute and publishes the hour/minute pair of the match.
    fun loadLatestReading() {
        val calendar = Calendar.getInstance()
        val dao = IapSetup.getNetworkComponent().recordRepository.dao as RecordRepository
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val type = RecordType.HEART_RATE.value
        // Eight arguments: the record type first, then the current hour in positions 2, 3, 5 and 7
        // and the minute in 4, 6 and 8; positions are 1-based as in SQLite.
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 8)
        query.bindLong(1, type.toLong())
        val hourArg = hour.toLong()
        query.bindLong(2, hourArg)
        query.bindLong(3, hourArg)
        val minuteArg = minute.toLong()
        query.bindLong(4, minuteArg)
        query.bindLong(5, hourArg)
        query.bindLong(6, minuteArg)
        query.bindLong(7, hourArg)
        query.bindLong(8, minuteArg)
        val database: RoomDatabase = dao.database as RoomDatabase
        // The query runs synchronously on the calling thread, after Room checks that no suspending
        // transaction is active.
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = query(database, query, false, null)
        // The finally block closes the cursor and returns the query to Room's pool even when a
        // column lookup throws for a missing column.
        val reminder = try {
            val idIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val hourIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val minuteIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val firstFlagIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val secondFlagIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val thirdFlagIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val countIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            val timeIndex = getColumnIndexOrThrow(cursor, StringDecoder.decode(""))
            if (cursor.moveToFirst()) {
                AlarmTime(
                    cursor.getLong(idIndex),
                    cursor.getInt(hourIndex),
                    cursor.getInt(minuteIndex),
                    cursor.getInt(firstFlagIndex) != 0,
                    cursor.getInt(secondFlagIndex) != 0,
                    cursor.getInt(thirdFlagIndex) != 0,
                    cursor.getInt(countIndex),
                    cursor.getLong(timeIndex)
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        // Only the first row counts; no row publishes null. Setting value directly requires the
        // main thread.
        selectedRecordLiveData.value = if (reminder != null) Pair(reminder.hour, reminder.minute) else null
    }

    suspend fun refreshRecords() {
        LoadRecordsJob(this).run()
    }

    /**
     * The launched task is cancelled with the view model scope when the view model is cleared; the
     * defaults pass no entry and 0.
     */
    fun launchInViewModelScope(entry: Entry? = null, i: Int = 0) {
        viewModelScope.launch { FetchPageTask(this@BloodPressureHistoryViewModel, entry, i)() }
    }
}
