/*
 * Casts untyped paging data to BodyMetrics without a runtime check and submits it to the owner's
 * refresh helper.
 */
package app.viewmodel

import androidx.paging.PagingData
import app.entity.BodyMetrics

class SubmitPagingJob(
    private val owner: PagedViewModel,
) {

    suspend fun run(data: PagingData<Any>) {
        owner.refreshHelper.submitData(data as PagingData<BodyMetrics>)
    }

}
