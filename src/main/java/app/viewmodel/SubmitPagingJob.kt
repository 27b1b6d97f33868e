package app.viewmodel

import androidx.paging.PagingData

class SubmitPagingJob(
    private val owner: PagedViewModel,
) {

    suspend fun run(data: PagingData<Any>) {
        owner.refreshHelper.submitData(data)
    }

}
