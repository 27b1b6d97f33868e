package app.dialog

import android.view.View

/** The delete prompt's buttons: 0 deletes, 1 keeps; both close the prompt. */
class ExportDao(val dialog: ChoiceDialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) dialog.callback?.onDelete()
        dialog.dismissAllowingStateLoss()
    }
}
