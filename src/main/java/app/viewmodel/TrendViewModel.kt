/*
 * A chart view model backed by Room LiveData of BodyMetrics rows. formatEntry maps an x index to
 * the category label of that row, and formatValue passes the rows to AxisLabelFormatter.
 * onCountChanged stores the flag only when the count is 0, and launchLoad runs updateHighlight in
 * viewModelScope. The @JvmField properties at the end expose the same LiveData objects under
 * second names.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.chart.data.Entry
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import ad.data.RoomQueryCallable2
import app.bootstrap.IapSetup
import app.entity.BodyMetrics
import app.chart.render2.ValueLabelFormatter
import kotlinx.coroutines.launch
import app.util.PreferenceAccess
import app.extras.Extras as Utils
import app.binding2.AppContextHolder
import app.chart.AxisLabelFormatter

class TrendViewModel : CountViewModel(), ValueLabelFormatter {
    val preference = PreferenceAccess.newBooleanKeyValue(AppContextHolder, Utils.decode(""), false)
    var isSelected = false
    /**
     * Starts from the value stored when the view model is created.
     */
    val flagData = MutableLiveData(preference.load())
    val entriesLive = run {
        // Room LiveData that re-runs the query whenever the observed table changes
        val dao = IapSetup.getNetworkComponent().bodyMetrics.dao
        // The query takes no bound arguments.
        val query = RoomSQLiteQuery.acquire(Utils.decode(""), 0)
        (dao.db as HealthDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf(Utils.decode("")), false, RoomQueryCallable2(dao, query, 3))
    }
    /**
     * Only a count of 0 saves true and republishes the flag; every other count does nothing.
     */
    override fun onCountChanged(count: Int) {
        when(count){
            0 -> {
                preference.save(true)
                flagData.value =preference.load()as Boolean
            }
        }
    }
    @JvmField
    val stateData = MutableLiveData<Any>()

    val formatter = AxisLabelFormatter()


    override fun formatEntry(entry: Entry): String {
        // Returns an empty string while the rows are unloaded or empty. Otherwise x is truncated
        // to an index, so an x of 2.7 reads row 2.
        val list = (entriesLive.value as List<*>?)?.takeIf { it.isNotEmpty() } ?: return ""
        return (list[entry.x.toInt()] as BodyMetrics).category.label
    }

    override fun formatValue(value: Float): String {
        return formatter.formatLabel(value, entriesLive.value as List<BodyMetrics>?)
    }

    /**
     * With the defaults, updateHighlight receives a null entry and a count of 0.
     */
    fun launchLoad(entry: Entry? = null, count: Int = 0) {
        viewModelScope.launch {
            updateHighlight(entry, count)
        }
    }

    val recordsData = MutableLiveData<Any>()
    val errorData = MutableLiveData<Any?>()

    // The live data under the names the BMI chart's binding reads (the two ad-loading flags of
    // the timer page, the pref-backed legend flag, the records and the last rows)
    @JvmField
    val records = entriesLive
    @JvmField
    val items = recordsData
    @JvmField
    val flagged = flagData
    @JvmField
    val busy = loadingLiveData
    @JvmField
    val hasData = flagLiveData
}
