package app.dialog

import android.view.View

/** The action dialog's buttons: 0 takes the action, 1 closes the dialog. */
class BaseChartFragment(val dialog: ActionDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.listener?.onConfirm()
            else -> dialog.listener?.onDismiss()
        }
        dialog.dismissAllowingStateLoss()
    }
}
