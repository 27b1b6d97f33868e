package app.viewmodel

import androidx.paging.PagingData

class SubmitPagingDataJob(
    private val owner: FlowViewModel,
) {

    suspend fun run(data: PagingData<Any>) {
        owner.adapter.submitData(data)
    }

}
