/*
 * Connects the notes list and a two-button dialog to NotesInfoViewModel. Clicking an item records
 * it as the view model's category, and the primary dialog is shown on every click. The sort value
 * picks what confirm does. Sort 0 moves the chosen category into history and removes it from the
 * result list. Any other sort saves the adapter's selectable items on the IO dispatcher. Cancel
 * finishes the activity only for sort 1.
 */
package app.handlers

import androidx.lifecycle.viewModelScope
import app.dialog.TwoButtonDialogCallback
import app.entity.NoteItem
import app.ui2.ItemClickListener
import app.viewmodel.SaveRecordsJob
import app.viewmodel.NotesInfoViewModel
import com.ixvelio.bloodpressure.health.view.activity.NotesInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesInfoClickHandler(val activity: NotesInfoActivity, private val sort: Int) :
    TwoButtonDialogCallback,
    ItemClickListener {

    override fun onItemClick(position: Int, item: Any?) {
        // Items that are not NoteItem leave category unchanged, yet the dialog below still opens.
        if (item is NoteItem) {
            (activity.viewModel as NotesInfoViewModel?)?.apply {
                category = item
            }
        }
        activity.primaryAction.show(activity.supportFragmentManager, null)
    }

    override fun onConfirm() {
        when (sort) {
            0 ->
                (activity.viewModel as NotesInfoViewModel?)?.let {
                    it.category?.let { removed ->
                        it.history.add(removed)
                        val data = it.resultLiveData
                        @Suppress("UNCHECKED_CAST") val items = data.value as ArrayList<NoteItem>?
                        if (items != null) {
                            items.remove(removed)
                            // Writing the same mutated list back through value notifies observers
                            // of the removal.
                            data.value = items
                        }
                    }
                }
            1 ->
                (activity.viewModel as NotesInfoViewModel?)?.let { viewModel ->
                    @Suppress("UNCHECKED_CAST") val list = activity.adapter?.collectSelectable() as ArrayList<NoteItem>?
                    viewModel.viewModelScope.launch(Dispatchers.IO) { SaveRecordsJob(viewModel, list).run() }
                }
            else ->
                (activity.viewModel as NotesInfoViewModel?)?.let { viewModel ->
                    @Suppress("UNCHECKED_CAST") val list = activity.adapter?.collectSelectable() as ArrayList<NoteItem>?
                    viewModel.viewModelScope.launch(Dispatchers.IO) { SaveRecordsJob(viewModel, list).run() }
                }
        }
    }

    override fun onCancel() {
        when (sort) {
            0 -> {
            }
            1 -> {
                activity.finish()
            }
            else -> {
            }
        }
    }
}
