package app.viewmodel

import ad.data.Repository
import ad.data.RoomQueryCallable2
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import app.bootstrap.IapSetup
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl

/**
 * View model of the medication list: every medication plan with its reminder times, as Room
 * re-reads them, and the order they are listed in (plans that have ended go last).
 */
class ListViewModel : IntentViewModel() {

    @JvmField
    val medications: LiveData<List<*>>

    @JvmField
    val items = MutableLiveData<List<*>>()

    init {
        val dao = IapSetup.getNetworkComponent().biddingBridge.dao as Repository
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0)
        @Suppress("UNCHECKED_CAST")
        medications = (dao.database as HealthDatabase_Impl).invalidationTracker.createLiveData(
            arrayOf(StringDecoder.decode(""), StringDecoder.decode("")), true, RoomQueryCallable2(dao, query, 4)
        ) as LiveData<List<*>>
    }

    /** Closes the list screen (its title bar's back arrow), as postResult does. */
    fun update(result: ActivityResult?) = postResult(result)
}
