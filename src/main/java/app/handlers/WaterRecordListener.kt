/*
 * Connects the water-record screen's callbacks to its ResultViewModel. setAmount turns entered
 * text into a percentage and marks which SessionState entries are active. It then stores the
 * percentage as the Session's priority and animates toward it. The other callbacks advance to step
 * 1, post a null result, or run SaveRecordTask2. perform shows a pending placement first, or
 * otherwise opens the result activity.
 */
package app.handlers

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity
import app.dialog.Action
import app.dialog.ConfirmCallback
import app.dialog.DeleteListener
import app.dialog.DialogCallback
import app.entity.Session
import kotlinx.coroutines.launch
import model.SessionState
import app.util.ChartUpdateCallback as MiscHelpers
import app.viewmodel.ResultViewModel
import app.viewmodel.SaveRecordTask2

class WaterRecordListener(private val activity: WaterRecordActivity) :
    ConfirmCallback, DeleteListener, Action, DialogCallback {

    /**
     * Empty text means 100 and activates the items sharing the first item's major. Other text is
     * parsed as an integer, and the active items are those sharing the major of
     * MiscHelpers.getFromEnd(value, 1). Example: "" gives 100 and "250" gives 250.
     */
    override fun setAmount(s: String) {
        val viewModel = activity.viewModel as ResultViewModel?
        if (viewModel != null) {
            val percent: Int
            if (TextUtils.isEmpty(s)) {
                val data = viewModel.messageLiveData
                val value = data.value as List<SessionState>?
                if (value != null) {
                    for (item in value) {
                        // On an empty list the loop body never runs, so value[0] is not read.
                        item.active = value[0].major == item.major
                    }
                    data.setValue(value)
                }
                percent = 100
            } else {
                val data = viewModel.messageLiveData
                val value = data.value as List<SessionState>?
                if (value != null) {
                    for (item in value) {
                        item.active = (MiscHelpers.getFromEnd(value, 1) as SessionState).major == item.major
                    }
                    data.setValue(value)
                }
                // toInt throws NumberFormatException on non-numeric text such as "abc", and no
                // range check is applied.
                percent = s.toInt()
            }
            val value = viewModel.dataLiveData.value as Session?
            if (value != null) {
                value.priority = percent
                viewModel.animating = true
                // The mutated Session is set back so observers see the new priority, and
                // animateProgress then receives that same value.
                viewModel.dataLiveData.setValue(value)
                viewModel.animateProgress(value.priority)
            }
        }
    }

    override fun onConfirm() {
        val viewModel = activity.viewModel as ResultViewModel?
        if (viewModel != null) {
            viewModel.onStepChanged(1)
        }
    }

    override fun onCancel() {
        val viewModel = activity.viewModel as ResultViewModel?
        if (viewModel != null) {
            viewModel.postResult(null)
        }
    }

    override fun onDelete() {
        val viewModel = activity.viewModel as ResultViewModel?
        if (viewModel != null) {
            // This launch uses viewModelScope's default dispatcher, unlike the IO dispatcher used
            // for deletes in EditDetailListener.
            viewModel.viewModelScope.launch { viewModel.SaveRecordTask2() }
        }
    }

    override fun perform() {
        val placement = activity.adPlacement
        if (placement != null) {
            // The placement is pending only when it is not attached. Showing it skips
            // openResultActivity, so that call runs only for a null or attached placement.
            val pending = if (placement.attached) null else placement
            if (pending != null) {
                pending.showWhenReady(activity)
                return
            }
        }
        val viewModel = activity.viewModel as ResultViewModel?
        if (viewModel != null) {
            viewModel.openResultActivity()
        }
    }
}
