package app.ui

import androidx.lifecycle.viewModelScope
import app.chart.data.Entry
import app.click.ClickCallback
import app.dialog.DialogCallback
import app.chart.highlight.Event
import app.viewmodel.BloodPressureHistoryViewModel
import app.viewmodel.PageSizeSaver
import kotlinx.coroutines.launch

class RefreshCallback(val owner: HomeDataFragment) : ClickCallback, DialogCallback {
    override fun onPageSizeUpdated(newSize: String) {
        with(owner) {
            (viewModel as BloodPressureHistoryViewModel?)
                ?.let { viewModel ->
                    viewModel.viewModelScope.launch {
                        PageSizeSaver(newSize, viewModel)
                    }
                }
        }
    }

    override fun onItemClick(item: Entry, position: Event) {
        with(owner) {
            (viewModel as BloodPressureHistoryViewModel?)
                ?.let { viewModel ->
                    viewModel.launchInViewModelScope(item)
                }

            // Restart the delayed refresh message
            with(uiHandler) {
                if (hasMessages(pageCode)) {
                    removeMessages(pageCode)
                }
                sendEmptyMessageDelayed(pageCode, refreshDelayMillis)
            }
        }
    }
}
