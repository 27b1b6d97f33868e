package app.dialog

import android.content.Intent
import android.view.View
import com.ixvelio.bloodpressure.health.view.activity.NotesInfoActivity

/**
 * The tag dialog's buttons: 0 closes it; 1 keeps the checked tags as the dialog's selection and
 * tells its callback; 2 opens the tag manager to add a new tag (the list reloads on resume).
 */
class ItemSelectListener(val dialog: TagSelectionDialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.dismissAllowingStateLoss()
            1 -> {
                dialog.selectedIds = dialog.adapter.items.filter { it.checked }.map { it.id }.toLongArray()
                dialog.callback?.onConfirm()
                dialog.dismissAllowingStateLoss()
            }
            else -> dialog.startActivity(Intent(dialog.requireContext(), NotesInfoActivity::class.java))
        }
    }
}
