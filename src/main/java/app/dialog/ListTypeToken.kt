package app.dialog

import android.view.View
import app.model2.IconSpec

/** The two-button prompt's buttons: 0 takes the prompt's way out, 1 stays. */
class ListTypeToken(val dialog: ConfirmDialogFragment2, val config: IconSpec, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) dialog.helper?.openExternalLink() else dialog.helper?.onCancel()
        dialog.dismissAllowingStateLoss()
    }
}
