package app.viewmodel

import androidx.paging.PagingData
import app.entity.MeasurementEntity

// Passes the received PagingData to the owner's refreshHelper adapter
internal class PagingSubmitter(private val owner: PagedListViewModel) {
    suspend fun submit(pagingData: PagingData<Any>) {
        owner.refreshHelper.submitData(pagingData as PagingData<MeasurementEntity>)
    }
}
