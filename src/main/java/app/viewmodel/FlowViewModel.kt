package app.viewmodel

import ad.data.EntityPagingSource
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.room.RoomSQLiteQuery
import app.bootstrap.IapSetup
import app.entity.Session
import app.recycler.SectionPagingAdapter
import app.strings.StringDecoder
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.common.room.HealthDatabase_Impl
import kotlinx.coroutines.flow.Flow

/**
 * View model of the water history: the stored drinks, paged from the database, and the adapter
 * that lists them. A tapped row opens the drink for editing through this view model.
 */
class FlowViewModel : IntentViewModel(), DetailHandler {

    @JvmField
    val adapter = SectionPagingAdapter(this)

    @JvmField
    val latestFlow: Flow<PagingData<Session>>

    init {
        val database = IapSetup.getNetworkComponent().recordManager.store.database as HealthDatabase_Impl
        @Suppress("UNCHECKED_CAST")
        latestFlow = Pager<Int, Session>(PagingConfig(pageSize = 20, enablePlaceholders = true, maxSize = 200)) {
            EntityPagingSource(
                RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0), database, arrayOf(StringDecoder.decode("")), 4
            ) as PagingSource<Int, Session>
        }.flow.cachedIn(viewModelScope)
    }
}
