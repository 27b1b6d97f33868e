/*
 * Submits a page of measurements to the owner's listener, after first syncing the owner with the
 * stored unit mode and resetting the selection.
 */
package app.viewmodel

import androidx.paging.PagingData
import app.entity.Measurement
import app.model2.UnitSystem
import app.binding2.PrefItem
import app.extras.Extras as Utils

internal class PagingSubmitAction(private val owner: RecordViewModel) {
suspend fun run(pagingData: PagingData<Measurement>) {

        // Reads the stored unit code as a Number, falling back to UnitSystem.DEFAULT.code.
        val unitMode = (PrefItem(Utils.decode(""), UnitSystem.DEFAULT.code, 0).load() as Number).toInt()
        // Any mismatch redraws all rows and resets both fields; for example, a stored value of 1
        // with a rangeMode of 0 sets rangeMode to 1.
        if(unitMode != owner.rangeMode  ||
            owner.selectedIndex != 0){
            owner.listener.notifyDataSetChanged()
            if(unitMode != owner.rangeMode )
                owner.rangeMode = unitMode
            if(owner.selectedIndex != 0) owner.selectedIndex = 0
        }
        // submitData suspends while this data is shown, so it comes last
        owner.listener.submitData(pagingData)
    }
}
