package app.dialog

import android.view.View

/** The permission prompt's buttons: 0 asks for the permission, 1 closes the prompt. */
class ConfirmButtonListener(val dialog: ConfirmDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) dialog.listener?.requestReview() else dialog.listener?.onDismiss()
        dialog.dismissAllowingStateLoss()
    }
}
