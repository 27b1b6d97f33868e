/*
 * Dialog, ID-picker and action callback for RecordActivity that acts on the RecordOwner view
 * model. The type value selects the behaviour. Type 0 deletes the selected records on confirm and
 * ignores cancel. Other types save items, with true on confirm and false on cancel. The delete and
 * save work runs in the view model scope on the IO dispatcher.
 */
package app.handlers

import androidx.lifecycle.viewModelScope
import app.dialog.Action
import app.dialog.TwoButtonDialogCallback
import app.dialog.IdCallback
import app.viewmodel.RecordOwner
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordActionHandler(private val activity: RecordActivity, private val type: Int) :
    TwoButtonDialogCallback, IdCallback, Action {

    override fun onIdSelected(id: Long) {
        (activity.viewModel as RecordOwner?)?.apply {
            // The chosen id is written to both the observable recordTime and the measurement's
            // date, so the two stay equal.
            recordTime.value = id
            measurement.date = id
        }
    }

    override fun onConfirm() {
        when (type) {
            0 -> (activity.viewModel as RecordOwner?)?.let { owner ->
                owner.viewModelScope.launch(Dispatchers.IO) { owner.deleteSelected() }
            }
            else -> (activity.viewModel as RecordOwner?)?.let { owner ->
                owner.viewModelScope.launch(Dispatchers.IO) { owner.saveItems(true) }
            }
        }
    }

    override fun onCancel() {
        when (type) {
            0 -> {}
            else -> (activity.viewModel as RecordOwner?)?.let { owner ->
                owner.viewModelScope.launch(Dispatchers.IO) { owner.saveItems(false) }
            }
        }
    }

    override fun perform() {
        // Show the pending interstitial if it is not attached yet, otherwise save directly
        activity.dataSource?.takeUnless { it.attached }?.let {
            it.showWhenReady(activity)
            // Returning here skips save. save runs only when there is no data source or the data
            // source is already attached.
            return
        }
        (activity.viewModel as RecordOwner?)?.save()
    }
}
