/*
 * Passes a PagingData of sessions to the owner's adapter, suspending inside submitData.
 */
package app.viewmodel

import androidx.paging.PagingData
import app.entity.Session

class SubmitPagingDataJob(
    private val owner: FlowViewModel,
) {

    suspend fun run(data: PagingData<Session>) {
        owner.adapter.submitData(data)
    }

}
