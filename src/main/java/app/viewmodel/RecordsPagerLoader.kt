/*
 * Loads one profile's measurements for a record view model. It publishes the request, loads the
 * history on the IO dispatcher, counts the matching records, and builds a Pager from that count.
 * The pager's flow is cached in viewModelScope and collected with collectLatest into
 * PagingSubmitAction.
 */
package app.viewmodel

import app.entity.Threshold
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.entity.Measurement
import androidx.paging.cachedIn
import app.bootstrap.IapSetup
import app.bp.stats.loadItemsTask
import app.model2.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class RecordsPagerLoader(
    private val viewModel: RecordViewModel,
    private val request: Threshold
) {
    suspend fun load() {
        viewModel.resultLiveData.setValue(request)
        var statsRepository = IapSetup.getNetworkComponent().getStatsRepository()
        val id = request.id
        viewModel.history = withContext(Dispatchers.IO) { loadItemsTask(statsRepository, id) }
        statsRepository = IapSetup.getNetworkComponent().getStatsRepository()
        val currentId = AppSettings.getCurrentProfile().getId()
        val countFlow = statsRepository.database
        // The current profile counts every record; any other id counts only its own.
        val count = if (currentId == id) {
            countFlow.getTotalCount()
        } else {
            countFlow.getCountById(id)
        }
        // Rounds count / 100 up, so 250 gives 3 and 200 gives 2. The page size is then capped at
        // 200 / 3 = 66, and 66 × 3 = 198 still fits the maxSize of 200.
        val pageCount = if (count % 100 == 0) {
            count / 100
        } else {
            count / 100 + 1
        }
        // maxSize must hold a page and a prefetch distance (a page) on each side of it
        val config = PagingConfig(pageSize = pageCount.coerceAtMost(200 / 3), enablePlaceholders = true, maxSize = 200)
        val factory = androidx.room.yy_2(request, 7)
        val pager = Pager(config = config, pagingSourceFactory = factory as () -> PagingSource<Int, Measurement>)
        val flow = pager.flow.cachedIn(viewModel.viewModelScope)
        viewModel.recordFlow = flow
        if (flow != null) {
            // collectLatest cancels the previous submit when new paging data arrives and suspends
            // load while the flow is collected.
            flow.collectLatest { PagingSubmitAction(viewModel).run(it) }
        }
    }
}
