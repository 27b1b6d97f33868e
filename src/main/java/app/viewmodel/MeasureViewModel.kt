/*
 * Backs a measurement page. It holds pref-backed switches and a goal, turns one Interval into
 * progress, goal and three text values, and exposes four Room-backed record lists that refresh
 * when their tables change. refreshLatest takes the cached latest interval or queries the store,
 * then hands it to showRecord, which fills the shared live data or zeros it. The same listRecords
 * value drives both chart callbacks: formatEntry gives the goal status and formatValue gives the
 * axis dates. The init block sets each pref before reading it, and the binding aliases declared
 * after it rely on that order.
 */
package app.viewmodel

import app.entity.Interval
import ad.data.EntityQueryCallable
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.binding2.formatDate
import app.binding2.normalizeFloat
import app.bootstrap.IapSetup
import app.chart.TranscoderRegistry
import app.chart.render2.ValueLabelFormatter
import app.permission.PermissionChecker
import app.util.PreferenceAccess
import app.extras.Extras
import app.strings.StringDecoder
import app.chart.data.Entry
import com.ixvelio.bloodpressure.health.R
import kotlinx.coroutines.launch
import model.Period

class MeasureViewModel : CountViewModel(), ValueLabelFormatter {
    var loaded = false
    val firstSwitchPref: PrefItem
    val firstSwitch: androidx.lifecycle.MutableLiveData<Boolean>
    val secondSwitchPref: PrefItem
    val secondSwitch: androidx.lifecycle.MutableLiveData<Boolean>
    val pageSizePref: PrefItem
    @JvmField
    val pageSize: androidx.lifecycle.MutableLiveData<Int>
    val pageIndex: androidx.lifecycle.MutableLiveData<Int>
    val statusText: androidx.lifecycle.MutableLiveData<String>
    val pulseText: androidx.lifecycle.MutableLiveData<String>
    val durationText: androidx.lifecycle.MutableLiveData<String>
    val recordsLive: androidx.lifecycle.LiveData<List<*>>
    val weekRecords: androidx.lifecycle.LiveData<List<*>>
    val monthRecords: androidx.lifecycle.LiveData<List<*>>
    var latestRecord: androidx.lifecycle.LiveData<Interval>
    val selectedRange: androidx.lifecycle.MutableLiveData<Any>
    val listRecords: androidx.lifecycle.LiveData<List<*>>
    val chartCache: TranscoderRegistry

    // Bar data sets of the step chart, and the pie of days that reached the goal
    val chartData = androidx.lifecycle.MutableLiveData<Any>()
    val recentRecords = androidx.lifecycle.MutableLiveData<Any>()

    /**
     * Reads the stored goal, with 3000 passed as the default when the pref is built in init; the
     * cast assumes the pref holds a number.
     */
    fun getPageSize(): Int {
        return (pageSizePref.load() as Number).toInt()
    }

    /**
     * Treats the entry's x as a position in listRecords and marks that record as having reached
     * its target when its index is at least its sequence, e.g. index 3200 with sequence 3000 gives
     * TARGET_REACHED. A null or empty list yields an empty label, and x must lie within the list.
     */
    override fun formatEntry(x: Entry): String {
        var records = listRecords.getValue() as List<*>?
        var nonEmpty = if (records != null) {
            if (records.isEmpty()) {
                null
            } else {
                records
            }
        } else {
            null
        }
        if (nonEmpty == null) return ""
        val index = x.getX().toInt()
        val interval = nonEmpty[index] as Interval
        return if (interval.index >= (nonEmpty[index] as Interval).sequence) {
            Period.TARGET_REACHED.label()
        } else {
            Period.BELOW_TARGET.label()
        }
    }

    /**
     * With storage permission, uses the value already held by latestRecord or, when that is null,
     * queries the interval store directly; without permission it shows the zeroed view from
     * showRecord(null).
     */
    fun refreshLatest() {
        if (PermissionChecker.hasStoragePermission) {
            val interval = latestRecord.getValue() as Interval?
            var latestInterval = interval
            if (interval == null) {
                latestInterval = IapSetup.getNetworkComponent().getIntervalStore().latestInterval()
            }
            showRecord(latestInterval)
        } else {
            showRecord(null)
        }
    }

    /**
     * Publishes the interval's index as progress and its sequence as goal, and derives all three
     * texts from the index alone.
     */
    fun showRecord(interval: Interval?) {
        if (interval != null) {
            pageIndex.setValue(interval.index)
            pageSize.setValue(interval.sequence)
            val index = interval.index
            // Example: index 4000 gives 4000 × 0.00075 = 3.0 before normalizeFloat, a pulse of
            // (4000 × 0.045).toInt() = 180, and a duration of 4000 / 80 = 50.
            val oxygen = index.toFloat() * 0.00075f
            val duration = index / 80
            statusText.setValue(
                normalizeFloat(oxygen).toString() +
                    AppContextHolder.getString(R.string.str_spo2_suffix)
            )
            pulseText.setValue(
                (index * 0.045).toInt().toString() +
                    AppContextHolder.getString(R.string.str_pulse_suffix)
            )
            // The duration is split into duration / 60 and the remainder, with the minutes suffix
            // after the first part and the seconds suffix after the second. A duration of 150
            // gives "2", suffix, "30", suffix, while 50 takes the first branch and gives a literal
            // "0" and then 50.
            val hours = duration / 60
            val minutes = duration % 60
            val displayText = if (duration < 60) {
                "0" + AppContextHolder.getString(R.string.str_minutes_suffix) + minutes +
                    AppContextHolder.getString(R.string.str_seconds_suffix)
            } else {
                hours.toString() + AppContextHolder.getString(R.string.str_minutes_suffix) +
                    minutes + AppContextHolder.getString(R.string.str_seconds_suffix)
            }
            durationText.setValue(displayText)
            // Returning here keeps the zeroed defaults below from overwriting the values just set.
            return
        }

        // With no interval, progress resets to 0, the goal falls back to the stored pref and every
        // text reads zero.
        pageIndex.setValue(0)
        pageSize.setValue(getPageSize())
        statusText.setValue(
            "0" + AppContextHolder.getString(R.string.str_spo2_suffix)
        )
        pulseText.setValue(
            "0" + AppContextHolder.getString(R.string.str_pulse_suffix)
        )
        durationText.setValue(
            "0" + AppContextHolder.getString(R.string.str_minutes_suffix) + "0" +
                AppContextHolder.getString(R.string.str_seconds_suffix)
        )
    }

    companion object {
        @JvmStatic
        fun refresh(viewModel: MeasureViewModel, range: Entry? = null, rangeType: Int = 0) {
            // The task runs in viewModelScope, so it is cancelled when the view model is cleared;
            // range and rangeType default to null and 0.
            viewModel.viewModelScope.launch {
                FetchSummaryTask(viewModel, range, rangeType)()
            }
        }
    }

    /**
     * Each pref is assigned before it is loaded, and pageSizePref must be set before getPageSize()
     * runs, since that method reads it.
     */
    init {
        val statusPref = PreferenceAccess.MiscHelpers.newBooleanKeyValue(
            AppContextHolder,
            Extras.StringDecoder.decode(""),
            false
        )
        firstSwitchPref = statusPref
        var prefValue = statusPref.load() as Boolean
        firstSwitch = androidx.lifecycle.MutableLiveData(prefValue)
        val pulsePref = PrefItem(
            Extras.StringDecoder.decode(""),
            false,
            0
        )
        secondSwitchPref = pulsePref
        prefValue = pulsePref.load() as Boolean
        secondSwitch = androidx.lifecycle.MutableLiveData(prefValue)
        val pageSizePrefValue = PrefItem(
            Extras.StringDecoder.decode(""),
            3000,
            0
        )
        pageSizePref = pageSizePrefValue
        val loadedPageSize = getPageSize()
        pageSize = androidx.lifecycle.MutableLiveData(loadedPageSize)
        pageIndex = androidx.lifecycle.MutableLiveData(0)
        statusText = androidx.lifecycle.MutableLiveData()
        pulseText = androidx.lifecycle.MutableLiveData()
        durationText = androidx.lifecycle.MutableLiveData()

        // All four record lists share one DAO's database. createLiveData reruns its callable when
        // a listed table changes, and only while the live data is observed.
        val recordDao = IapSetup.getNetworkComponent().getIntervalStore().getAdRecordDao()
        val inTransaction = false
        Extras.StringDecoder.decode("")
        // Each query is acquired with zero bind arguments, and each callable gets its own query
        // instance.
        val args0 = RoomSQLiteQuery.acquire(Extras.StringDecoder.decode(""), 0)
        recordsLive = recordDao.getDatabase().invalidationTracker.createLiveData(
            arrayOf(Extras.StringDecoder.decode("")),
            inTransaction,
            EntityQueryCallable(recordDao, args0, 3)
        ) as androidx.lifecycle.LiveData<List<*>>

        Extras.StringDecoder.decode("")
        val args1 = RoomSQLiteQuery.acquire(Extras.StringDecoder.decode(""), 0)
        weekRecords = recordDao.getDatabase().invalidationTracker.createLiveData(
            arrayOf(Extras.StringDecoder.decode("")),
            inTransaction,
            EntityQueryCallable(recordDao, args1, 2)
        ) as androidx.lifecycle.LiveData<List<*>>

        Extras.StringDecoder.decode("")
        val args2 = RoomSQLiteQuery.acquire(Extras.StringDecoder.decode(""), 0)
        monthRecords = recordDao.getDatabase().invalidationTracker.createLiveData(
            arrayOf(Extras.StringDecoder.decode("")),
            inTransaction,
            EntityQueryCallable(recordDao, args2, 4)
        ) as androidx.lifecycle.LiveData<List<*>>

        // latestRecord comes from the interval store rather than from the DAO, and refreshLatest
        // reads its current value.
        latestRecord = IapSetup.getNetworkComponent().getIntervalStore().latestLiveData()
        selectedRange = androidx.lifecycle.MutableLiveData()

        Extras.StringDecoder.decode("")
        val args3 = RoomSQLiteQuery.acquire(Extras.StringDecoder.decode(""), 0)
        listRecords = recordDao.getDatabase().invalidationTracker.createLiveData(
            arrayOf(Extras.StringDecoder.decode("")),
            inTransaction,
            EntityQueryCallable(recordDao, args3, 1)
        ) as androidx.lifecycle.LiveData<List<*>>

        chartCache = TranscoderRegistry()
        chartCache.items = ArrayList()
    }

    // The live data under the names the step page's binding reads: steps against the goal, the
    // distance, energy and time texts, the two pref-backed actions and the two loading flags
    @JvmField
    val progress = pageIndex
    @JvmField
    val goal = pageSize
    @JvmField
    val firstValueText = statusText
    @JvmField
    val secondValueText = pulseText
    @JvmField
    val thirdValueText = durationText
    @JvmField
    val hidePrimaryAction = firstSwitch
    @JvmField
    val hideSecondaryAction = secondSwitch
    @JvmField
    val isLoading = loadingLiveData
    @JvmField
    val isProcessing = flagLiveData

    // The step page's three record counts (all days, the week, the month), its grid of tiles and
    // the number of chart records that shows the chart or the empty status
    @JvmField
    val firstCount: androidx.lifecycle.LiveData<*> = recordsLive
    @JvmField
    val secondCount: androidx.lifecycle.LiveData<*> = weekRecords
    @JvmField
    val thirdCount: androidx.lifecycle.LiveData<*> = monthRecords
    @JvmField
    val records = listLiveData
    /**
     * Emits the list size each time listRecords emits, so nothing is emitted before the first
     * query result.
     */
    @JvmField
    val recordCount = listRecords.map { it.size }

    /**
     * Indices 0 and 1 each save true to their pref and republish the reloaded value, so the switch
     * matches what was stored; any other index changes nothing.
     */
    override fun onCountChanged(i: Int) {
        when (i) {
            0 -> {
                firstSwitchPref.save(true)
                firstSwitch.setValue(firstSwitchPref.load() as Boolean)
            }
            1 -> {
                secondSwitchPref.save(true)
                secondSwitch.setValue(secondSwitchPref.load() as Boolean)
            }
        }
    }

    /**
     * Gives the axis label for position v. While listRecords holds no value, positions 0 to 4
     * label today and the next four days, each step adding 86400000 ms (one day), and any other
     * position gets an empty label.
     */
    override fun formatValue(v: Float): String {
        val chartItems = listRecords.getValue() as List<*>?
        var label = ""
        if (chartItems != null) {
            var items = if (chartItems.isEmpty()) null else chartItems
            if (items != null) {
                // The record's timestamp is formatted under two patterns, and the label is left
                // blank when the previous record formats the same under both, so a run of records
                // on one date is labeled once; v = 0 has no previous record and is labeled.
                try {
                    val index = v.toInt()
                    val millis = (items[index] as Interval).timestamp
                    val result1 = formatDate(millis, StringDecoder.decode(""))
                    val dateNoTime = formatDate(
                        (items[index] as Interval).timestamp,
                        Extras.StringDecoder.decode("")
                    )
                    val prevDate = v - 1.0f
                    if (!(prevDate < 0.0f) &&
                        result1 == formatDate(
                            (items[prevDate.toInt()] as Interval).timestamp,
                            Extras.StringDecoder.decode("")
                        ) &&
                        dateNoTime == formatDate(
                            (items[prevDate.toInt()] as Interval).timestamp,
                            Extras.StringDecoder.decode("")
                        )
                    ) {
                        label = ""
                    } else {
                        label = result1
                    }
                } catch (e: Exception) {
                    label = ""
                }
            } else {
                label = ""
            }
        } else {
            val type = v.toInt()
            label = when (type) {
                0 -> formatDate(System.currentTimeMillis(), "")

                1 -> formatDate(86400000L + System.currentTimeMillis(), "")

                2 -> formatDate(172800000L + System.currentTimeMillis(), "")

                3 -> formatDate(259200000L + System.currentTimeMillis(), "")

                4 -> formatDate(345600000L + System.currentTimeMillis(), "")

                else -> ""
            }
        }
        return label
    }
}
