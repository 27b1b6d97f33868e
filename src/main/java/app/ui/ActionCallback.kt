package app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics.EventLogger
import app.analytics.LogChannel
import app.analytics.LogPriority
import app.contract.LaunchRequest
import app.dialog.DialogListener
import app.measure.MeasureValue
import app.option.MeasureOption
import app.picker.SelectionListener
import app.strings.StringDecoder
import app.viewmodel.ItemListViewModel

class ActionCallback(
    private val owner: ItemListFragment,
    private val kind: Int,
) : SelectionListener, DialogListener {
    override fun onSelected(value: MeasureValue, option: MeasureOption?) {
        EventLogger.logEvent(
            StringDecoder.decode(""),
            null,
            LogChannel.MAIN,
            LogPriority.NORMAL
        )
        val vm = owner.viewModel as ItemListViewModel?
        if (vm != null) {
            vm.viewModelScope.launch { vm.saveSelection(value, option) }
        }
        // Restart the delayed message after a selection
        val h = owner.handler
        if (h.hasMessages(owner.messageId))
            h.removeMessages(owner.messageId)
        h.sendEmptyMessageDelayed(owner.messageId, owner.delayMs)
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
                owner.continueFlow()
            }
            else -> owner.pickLauncher.launch(LaunchRequest.DEFAULT)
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
            else -> owner.handleDismiss()
        }
    }

}
