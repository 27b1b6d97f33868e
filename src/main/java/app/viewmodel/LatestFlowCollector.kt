/*
 * Submits each paging emission through a job, cancelling the unfinished submit when newer data
 * arrives.
 */
package app.viewmodel

import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest

suspend fun LatestFlowCollector(viewModel: PagedViewModel) {
    val input = viewModel.pagedData
    input.collectLatest { SubmitPagingJob(viewModel).run(it as PagingData<Any>) }
}
