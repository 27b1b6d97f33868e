package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import ad.data.RoomQueryCallable2
import app.chart.render2.ValueLabelFormatter
import app.bootstrap.IapSetup
import app.chart.ItemBucket
import app.chart.data.Entry as ChartPoint
import app.common.DateFormatter
import app.common.createStatusInfo
import app.entity.Details
import app.model2.DataPoint
import app.model2.ItemViewModel
import app.model2.AppConstants
import app.analytics.EventAction
import app.analytics.EventCategory
import app.tracking.EventTracker
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import com.ixvelio.bloodpressure.health.view.activity.HistoryRecordActivity

class HistoryViewModel : BaseStateViewModel(), ValueLabelFormatter {
    val selectedRange = MutableLiveData<DataPoint>().apply { value = DataPoint.DEFAULT }
    val loadState = MutableLiveData<Any>()
    val recordsLive: LiveData<*>

    init {
        val dao = IapSetup.getNetworkComponent().storage.healthStatsDao
        AppConstants.decode("")
        val query = RoomSQLiteQuery.acquire(AppConstants.decode(""), 0)
        recordsLive = (dao.database as HealthDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf(AppConstants.decode("")), false, RoomQueryCallable2(dao, query, 0))
    }

    val rows = ArrayList<ItemViewModel>()
    val chartData = MutableLiveData<Any>()
    val selectedItem = MutableLiveData<Any>()
    val summary = MutableLiveData<Any>()
    var hasData = false
    val formatCache = ItemBucket().apply { items = ArrayList() }

    fun openHistory() {
        EventTracker.logEvent(AppConstants.decode(""), null, EventCategory.DEFAULT, EventAction.DEFAULT)
        openActivity(activityClass = HistoryRecordActivity::class.java)
    }

    fun refreshRanges() {
        rows.clear()
        for (point in DataPoint.values()) {
            rows.add(ItemViewModel(point, selectedRange.value ==  point))
        }
    }

    override fun formatValue(f: Float): String {
        val it = this.recordsLive.value as List<Details>?
        var label = ""
        if (it != null) {
            val rows = it.takeIf { it.isNotEmpty() }
            if (rows != null) {
                try {
                    val day = rows[f.toInt()].timestamp
                    val month = DateFormatter.formatDate(day, AppConstants.decode(""))
                    val dayOfMonth = DateFormatter.formatDate(day, AppConstants.decode(""))
                    // A point on the same day as the one before it gets no label.
                    if (!(f - 1 < 0.0f)) {
                        val date2 = rows[(f - 1).toInt()].timestamp
                        if (month == DateFormatter.formatDate(date2, AppConstants.decode("")) &&
                            dayOfMonth == DateFormatter.formatDate(date2, AppConstants.decode(""))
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

    override fun formatEntry(entry: ChartPoint): String {
        return (this@HistoryViewModel.recordsLive.value as List<Details>?)?.let { records ->
            if (records.isEmpty()) null else records[entry.x.toInt()].statusCode.createStatusInfo().label
        } ?: ""
    }
}
