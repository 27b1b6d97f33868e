/*
 * Saves a year typed as text to the history view model's pref, publishes the stored year, then
 * runs updateEntryTask with that year on the IO dispatcher.
 */
package app.viewmodel

import android.text.TextUtils
import app.bootstrap.IapSetup
import app.bp.stats.updateEntryTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageSizeSaver(
    private val pageSizeText: String?,
    private val viewModel: BloodPressureHistoryViewModel
) {
    suspend fun save() {
        // Empty or null text means 2000; any other non-numeric text makes parseInt throw. The
        // setValue below must run on the main thread.
        val requestedYear = if (TextUtils.isEmpty(pageSizeText)) {
            2000
        } else {
            Integer.parseInt(pageSizeText)
        }
        if (viewModel.loadYear() != requestedYear) {
            viewModel.yearPref.save(requestedYear)
        }
        viewModel.yearLiveData.setValue(viewModel.loadYear())
        val recordManager = IapSetup.getNetworkComponent().getRecordManager()
        val currentYear = viewModel.loadYear()
        withContext(Dispatchers.IO) { updateEntryTask(recordManager, currentYear) }
    }
}
