/*
 * Forwards chart selection, range picks and dialog confirm or dismiss events to the owning
 * BloodPressureFragment and its view model. `kind` decides what confirm and dismiss do. A chart
 * selection logs an event, saves the selected value in a view-model coroutine and re-arms the
 * owner's delayed handler message. Confirm with kind 1 logs and requests permission, while any
 * other kind launches the settings launcher. Dismiss with kind 1 only logs, and any other kind
 * asks the owner to show its dialog if due.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics.EventLogger
import app.analytics.LogChannel
import app.analytics.LogPriority
import app.permission.ConfigHolder as LaunchRequest
import app.dialog.DialogListener
import app.dialog.DismissCallback
import app.chart.data.Entry as MeasureValue
import app.chart.highlight.Event as MeasureOption
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as SelectionListener
import app.strings.StringDecoder
import app.viewmodel.HistoryViewModel as ItemListViewModel
import app.viewmodel.saveSelection
import app.viewmodel.LoadDataTask
import app.model2.ItemViewModel

class ActionCallback(
    private val owner: BloodPressureFragment,
    private val kind: Int,
) : SelectionListener, DialogListener, DismissCallback {
    override fun onValueSelected(value: MeasureValue, option: MeasureOption) {
        EventLogger.logEvent(
            StringDecoder.decode(""),
            null,
            LogChannel.MAIN,
            LogPriority.NORMAL
        )
        // A null view model skips the save, but the handler message below is still re-armed.
        val vm = owner.viewModel as ItemListViewModel?
        if (vm != null) {
            // The save runs under viewModelScope, so it is cancelled if the view model is cleared.
            vm.viewModelScope.launch { vm.saveSelection(value, option) }
        }
        // Restart the delayed message after a selection
        val h = owner.handler
        // Removing any pending message with the same code keeps at most one queued, so the delay
        // restarts from this selection. For example, with delayMillis 3000, a second selection 2 s
        // after the first moves delivery to 3 s after the second.
        if (h.hasMessages(owner.requestCode))
            h.removeMessages(owner.requestCode)
        h.sendEmptyMessageDelayed(owner.requestCode, owner.delayMillis)
    }

    override fun onNothingSelected() {
    }

    /** The range picker's choice (kind 3): the summary is shown for the chosen range. */
    fun onRangeSelected(item: ItemViewModel) {
        val vm = owner.viewModel as ItemListViewModel?
        if (vm != null) {
            vm.viewModelScope.launch { vm.LoadDataTask(item) }
        }
    }

    override fun onConfirm() {
        when (kind) {
            1 -> {
                EventLogger.logEvent(
                    StringDecoder.decode(""),
                    null,
                    LogChannel.MAIN,
                    LogPriority.NORMAL
                )
                owner.requestPermission()
            }
            else -> owner.settingsLauncher.launch(LaunchRequest.EXACT_ALARM)
        }
    }

    override fun onDismiss() {
        when (kind) {
            1 -> {
                EventLogger.logEvent(
                    StringDecoder.decode(""),
                    null,
                    LogChannel.MAIN,
                    LogPriority.NORMAL
                )
            }
            else -> owner.showDialogIfDue()
        }
    }

}
