/*
 * Backs the history screen: it keeps the selected range, one row per range and a Room live query
 * of measurement records, and formats chart labels from those records. The live data reruns its
 * query when the watched table changes. Both formatters read its current value, so they return an
 * empty label until the first result arrives. refreshRanges builds the rows from selectedRange.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import ad.data.RoomQueryCallable2
import app.chart.render2.ValueLabelFormatter
import app.bootstrap.IapSetup
import app.chart.ItemBucket
import app.chart.data.Entry
import app.binding2.formatDate
import app.binding2.StatusPresenter
import app.entity.MeasurementEntity
import app.model2.DataPoint
import app.model2.ItemViewModel
import app.strings.StringDecoder as AppConstants
import app.analytics.EventAction
import app.analytics.EventCategory
import app.analytics.AnalyticsLogger
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import com.ixvelio.bloodpressure.health.view.activity.HistoryRecordActivity

class HistoryViewModel : BaseViewModel(), ValueLabelFormatter, ItemActions {
    /**
     * Starts at DataPoint.DEFAULT, so refreshRanges marks that row until another range is set.
     */
    val selectedRange = MutableLiveData<DataPoint>().apply { value = DataPoint.DEFAULT }
    val loadState = MutableLiveData<Any>()
    val recordsLive: LiveData<*>

    init {
        val dao = IapSetup.getNetworkComponent().storage.healthStatsDao
        AppConstants.decode("")
        // The second argument is 0, so the query has no bind parameters.
        val query = RoomSQLiteQuery.acquire(AppConstants.decode(""), 0)
        // false is Room's inTransaction flag, so the callable is not run inside a transaction.
        recordsLive = (dao.database as HealthDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf(AppConstants.decode("")), false, RoomQueryCallable2(dao, query, 0))
    }

    @JvmField
    val rows = ArrayList<ItemViewModel>()
    val chartData = MutableLiveData<Any>()
    val selectedItem = MutableLiveData<Any>()
    val summary = MutableLiveData<Any>()
    var hasData = false
    val formatCache = ItemBucket().apply { items = ArrayList() }

    override fun openHistory() {
        AnalyticsLogger.logEvent(AppConstants.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
        postNavigation(null, HistoryRecordActivity::class.java, false)
    }

    fun refreshRanges() {
        // Clears first so repeated calls do not pile up rows; the result is one row per DataPoint
        // with exactly the equal one marked.
        rows.clear()
        for (point in DataPoint.values()) {
            rows.add(ItemViewModel(point, selectedRange.value ==  point))
        }
    }

    /**
     * f is a chart x position used as a list index. For f = 3.0 the label comes from record 3 and
     * is blank if record 2 falls on the same day. For f = 0 there is no earlier record, so the
     * label is always shown.
     */
    override fun formatValue(f: Float): String {
        val it = this.recordsLive.value as List<MeasurementEntity>?
        var label = ""
        if (it != null) {
            val rows = it.takeIf { it.isNotEmpty() }
            if (rows != null) {
                try {
                    // An index outside the list, or any other exception, is caught below, and the
                    // label stays "".
                    val day = rows[f.toInt()].date
                    val month = formatDate(day, AppConstants.decode(""))
                    val dayOfMonth = formatDate(day, AppConstants.decode(""))
                    // A point on the same day as the one before it gets no label.
                    if (!(f - 1 < 0.0f)) {
                        // toInt truncates, so f = 1.5 compares record 1 with record 0.
                        val date2 = rows[(f - 1).toInt()].date
                        if (month == formatDate(date2, AppConstants.decode("")) &&
                            dayOfMonth == formatDate(date2, AppConstants.decode(""))
                        ) {
                            return label
                        }
                    }
                    label = month
                } catch (e: Exception) {
                }
            }
        }
        return label
    }

    override fun formatEntry(entry: Entry): String {
        // An empty or not yet loaded list gives ""; otherwise the label comes from the status info
        // of the record's category.
        return (this@HistoryViewModel.recordsLive.value as List<MeasurementEntity>?)?.let { records ->
            if (records.isEmpty()) null else StatusPresenter.createStatusInfo(records[entry.x.toInt()].category).label
        } ?: ""
    }
}
