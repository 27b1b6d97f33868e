/*
 * Click listener for the prompt's buttons: kind 0 calls onConfirm on the helper, any other kind
 * calls onCancel.
 */
package app.dialog

import android.view.View
import app.model2.IconSpec

/** The two-button prompt's buttons: 0 confirms, 1 backs out. */
internal class ListTypeToken(val dialog: TwoButtonDialogFragment, val config: IconSpec, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) dialog.helper?.onConfirm() else dialog.helper?.onCancel()
        // The dialog closes even when no helper is set.
        dialog.dismissAllowingStateLoss()
    }
}
