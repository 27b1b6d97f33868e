/*
 * Collects the view model's paged data and submits each PagingData, cancelling an unfinished
 * submit when a newer one arrives.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest

class FlowCollectLambda(private val viewModel: PagedListViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pagedData.collectLatest { PagingSubmitter(viewModel).submit(it as PagingData<Any>) }
    }
}
