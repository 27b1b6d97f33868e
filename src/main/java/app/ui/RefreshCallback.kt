/*
 * Bridges chart selection and dialog input from a HomeDataFragment to its
 * BloodPressureHistoryViewModel. A new amount is saved in a coroutine on the view model's scope. A
 * selected entry goes to the view model and restarts the owner's delayed refresh message.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.chart.data.Entry
import app.chart.highlight.Event
import app.dialog.DialogCallback
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.viewmodel.BloodPressureHistoryViewModel
import app.viewmodel.PageSizeSaver
import kotlinx.coroutines.launch

class RefreshCallback(val owner: HomeDataFragment) : OnChartValueSelectedListener, DialogCallback {
    override fun setAmount(newSize: String) {
        with(owner) {
            (viewModel as BloodPressureHistoryViewModel?)
                ?.let { viewModel ->
                    viewModel.viewModelScope.launch {
                        PageSizeSaver(newSize, viewModel).save()
                    }
                }
        }
    }

    override fun onValueSelected(item: Entry, position: Event) {
        with(owner) {
            (viewModel as BloodPressureHistoryViewModel?)
                ?.let { viewModel ->
                    viewModel.launchInViewModelScope(item)
                }

            // Restart the delayed refresh message
            with(uiHandler) {
                // Removing any queued pageCode message first leaves a single pending one, so rapid
                // selections keep pushing the refresh back by refreshDelayMillis.
                if (hasMessages(pageCode)) {
                    removeMessages(pageCode)
                }
                sendEmptyMessageDelayed(pageCode, refreshDelayMillis)
            }
        }
    }

    override fun onNothingSelected() {
    }
}
