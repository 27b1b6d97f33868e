package app.viewmodel

import kotlinx.coroutines.flow.collectLatest

suspend fun LatestFlowCollector(viewModel: PagedViewModel) {
    val input = viewModel.pagedData
    val collector = SubmitPagingJob(viewModel, null)
    input.collectLatest(collector)
}
