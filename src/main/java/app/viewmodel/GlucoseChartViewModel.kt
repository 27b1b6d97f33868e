/*
 * Holds the glucose screen's state as live data and preferences. A long preference supplies the id
 * that deleteRecord hands to a LoadRecordsTask launched in viewModelScope. recordsLive is a Room
 * live query that re-runs when its table changes. When the inherited count callback reports zero,
 * the boolean flag preference is saved as true and mirrored into flagData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import ad.data.RoomQueryCallable2
import app.bootstrap.IapSetup
import kotlinx.coroutines.launch
import app.model2.AppSettings
import app.util.PreferenceAccess
import app.extras.Extras as Utils
import app.binding2.AppContextHolder
import app.binding2.PrefItem
import app.chart.ChartHolder2
import app.model2.TimedToken

class GlucoseChartViewModel : CountViewModel(){
    val preference = PreferenceAccess.newLongKeyValue(AppContextHolder, Utils.decode(""), AppSettings.DEFAULT.value)
    var isLoaded = false
    val flagPreference = PrefItem(Utils.decode(""), false, 0)
    /**
     * Seeded from the preference at construction; the fragment refreshes it again on each resume.
     */
    val flagData = MutableLiveData(flagPreference.load())
    val stateData = MutableLiveData<Any>()
   val recordsLive = run {
        // Room LiveData that re-runs the query whenever the observed table changes
        val dao = IapSetup.getNetworkComponent().records.dao
        // The query is acquired with zero arguments, so it binds no parameters.
        val query = RoomSQLiteQuery.acquire(Utils.decode(""), 0)
        (dao.db as HealthDatabase_Impl).invalidationTracker
            .createLiveData(arrayOf(Utils.decode("")), false, RoomQueryCallable2(dao, query, 2))
    }

    val loadingData= MutableLiveData<List<*>?>()
    @JvmField
    var records: List<TimedToken> = ArrayList()
    val recordsData = MutableLiveData<List<*>>()
    val errorData = MutableLiveData<Any?>()
    val selectionData = MutableLiveData<Int?>()
    val repository = ChartHolder2()
    val resultData = MutableLiveData<Any>()

    // The same live data under the names the record screen's binding reads.
    @JvmField val threshold = stateData
    /**
     * Each alias is the same object as its source, so a value set through either name reaches
     * every observer of both.
     */
    @JvmField val recordCount = selectionData
    @JvmField val loading = resultData
    @JvmField val numberItems = loadingData
    @JvmField val buttonHidden = flagData
    @JvmField val itemCount = countLiveData
    @JvmField val processing = flagLiveData
    @JvmField val showEmpty = loadingLiveData
    override fun onCountChanged(count: Int) {
        when(count){
            // Only a count of zero acts; other counts leave the flag as it is. The value is read
            // back from the preference rather than set to true directly.
            0 -> {
                flagPreference.save(true)
                flagData.value =flagPreference.load()as Boolean
            }
        }
    }

    fun deleteRecord(id: Long){
        // The task runs in viewModelScope and is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
                LoadRecordsTask(this@GlucoseChartViewModel,id).run()
       }
    }
}
