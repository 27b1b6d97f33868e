/*
 * Handles a tag edit dialog's buttons: mode 0 just closes the dialog, and any other mode checks
 * the typed tag and puts it at the front of the notes view model's result list. The check rejects
 * empty text, text over 20 characters and a tag already in the dialog's tags, showing a hint and
 * leaving the dialog open. A valid tag that matches a history item by text is moved out of history
 * and reused; otherwise a new NoteItem is made. Either way the item goes to index 0 and the list
 * is set back on the LiveData.
 */
package app.dialog

import android.view.View
import app.entity.NoteItem
import app.viewmodel.NotesInfoViewModel
import com.ixvelio.bloodpressure.health.R

class NoteSaveListener(val dialog: TagEditDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                // A missing input field ends the click with no hint, and the dialog stays open.
                val text = dialog.tagInput?.text?.toString() ?: return
                if (text.isEmpty()) {
                    dialog.hintView?.visibility = View.VISIBLE
                    dialog.hintView?.text = dialog.getText(R.string.notes_tag_empty)
                } else if (text.length > 20) {
                    dialog.hintView?.visibility = View.VISIBLE
                    dialog.hintView?.text = dialog.getText(R.string.notes_tag_too_long)
                } else if (dialog.tags?.contains(text) == true) {
                    dialog.hintView?.visibility = View.VISIBLE
                    dialog.hintView?.text = dialog.getText(R.string.notes_tag_duplicated)
                } else {
                    dialog.apply {
                        listener?.let { listener ->
                            val activity = listener.activity
                            val selectionVm =
                                activity.viewModel as NotesInfoViewModel?
                            selectionVm?.let { vm ->
                                val collection = vm.history
                                val updatedData = vm.resultLiveData
                                val notesData = collection.find { (it as NoteItem).text == text } as NoteItem?
                                if (notesData == null) {
                                    val add = NoteItem(0, text, 0, false, 25)
                                    (updatedData.value as MutableList<NoteItem>?)?.let {
                                        it.add(0, add)
                                        // The list was changed in place, so assigning the same
                                        // instance back is what notifies observers.
                                        updatedData.value = it
                                    }
                                } else {
                                    // Only the first match is removed, and that same object is
                                    // moved into the result list.
                                    collection.remove(notesData)
                                    (updatedData.value as MutableList<NoteItem>?)?.let {
                                        it.add(0, notesData)
                                        updatedData.value = it
                                    }
                                }
                            }

                        }
                        // Runs whether or not a listener and view model were found, so any valid
                        // input closes the dialog.
                        dismissAllowingStateLoss()
                    }
                }
            }

        }

    }
}
