package app.dialog

import android.view.View

/** The amount dialog's buttons: 1 hands the typed amount on, 0 only closes. */
class ButtonClickListener(val dialog: WaterDetailDialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            dialog.listener?.setAmount(dialog.editText?.text?.toString().orEmpty())
        }
        dialog.dismissAllowingStateLoss()
    }
}
