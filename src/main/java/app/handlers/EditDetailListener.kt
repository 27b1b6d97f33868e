/*
 * Forwards the edit-detail screen's dialog callbacks to the activity's view model, cast to
 * TargetRangeViewModel. Every handler reads activity.viewModel again on each call and does nothing
 * when it is null. The constructor's mode picks how confirm and cancel behave: in mode 4 both save
 * the current Measurement, with a different flag for each. In other modes, confirm clears the
 * selection and cancel closes the activity.
 */
package app.handlers

import androidx.lifecycle.viewModelScope
import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity
import app.dialog.Action
import app.dialog.ConfirmCallback
import app.dialog.DeleteListener
import app.dialog.IdCallback
import app.entity.Measurement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel.deleteReadingLambda
import app.viewmodel.TargetRangeViewModel

class EditDetailListener(
    private val activity: EditDetailListActivity,
    private val mode: Int
) : IdCallback, Action, DeleteListener, ConfirmCallback {

    /**
     * The chosen time is always published through resultEvent. The current record changes only
     * when its startTime differs, so picking the same time again leaves validated and the record
     * untouched.
     */
    override fun onIdSelected(time: Long) {
        val viewModel = activity.viewModel as TargetRangeViewModel?
        if (viewModel != null) {
            viewModel.resultEvent.setValue(time)
            val record = viewModel.currentRecord
            val value = record.value as Measurement?
            if (value != null && value.startTime != time) {
                viewModel.validated = true
                value.startTime = time
                // Setting the same mutated Measurement back on the LiveData is what notifies
                // observers, because changing startTime in place does not.
                record.setValue(value)
            }
        }
    }

    override fun onConfirm() {
        // Mode 4 saves the current Measurement with true, while any other mode passes null to
        // onSelectionChanged. Example: with mode 2, confirm only clears the selection.
        when (mode) {
            4 -> {
                val viewModel = activity.viewModel as TargetRangeViewModel?
                if (viewModel != null) {
                    val record = viewModel.currentRecord
                    if (record != null) {
                        val value = record.value as Measurement?
                        if (value != null) {
                            // This reads the same activity.viewModel again, so it normally
                            // resolves to the view model already checked above.
                            val current = activity.viewModel as TargetRangeViewModel?
                            if (current != null) {
                                current.saveRecord(value, true)
                            }
                        }
                    }
                }
            }
            else -> {
                val viewModel = activity.viewModel as TargetRangeViewModel?
                if (viewModel != null) {
                    viewModel.onSelectionChanged(null)
                }
            }
        }
    }

    override fun onCancel() {
        // This mirrors onConfirm, but mode 4 saves with false, and every other mode simply
        // finishes the activity.
        when (mode) {
            4 -> {
                val viewModel = activity.viewModel as TargetRangeViewModel?
                if (viewModel != null) {
                    val record = viewModel.currentRecord
                    if (record != null) {
                        val value = record.value as Measurement?
                        if (value != null) {
                            val current = activity.viewModel as TargetRangeViewModel?
                            if (current != null) {
                                current.saveRecord(value, false)
                            }
                        }
                    }
                }
            }
            else -> activity.finish()
        }
    }

    override fun onDelete() {
        val viewModel = activity.viewModel as TargetRangeViewModel?
        if (viewModel != null) {
            // The delete runs on Dispatchers.IO inside viewModelScope, so it stays off the main
            // thread and is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteReadingLambda() }
        }
    }

    override fun perform() {
        val placement = activity.adHolder
        // A placement counts as pending only when it exists and is not yet attached. Showing it
        // then returns early, so postResult(null) runs only when the placement is null or already
        // attached.
        val pending = if (placement != null && !placement.attached) placement else null
        if (pending != null) {
            pending.showWhenReady(activity)
            return
        }
        val viewModel = activity.viewModel as TargetRangeViewModel?
        if (viewModel != null) {
            viewModel.postResult(null)
        }
    }
}
