package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FlowCollectLambda(private val viewModel: PagedListViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pagedData.collectLatest(PagingSubmitter(viewModel))
    }
}
