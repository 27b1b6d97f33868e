package dialog

import app.dialog.ConfirmDialogFragment2
import app.model2.IconSpec
import com.facebook.DialogFactory

/** The two-button prompt of the note and record screens, built by the dialogs' factory. */
object ConfirmDialogFragment {
    @JvmStatic
    internal fun newInstance(spec: IconSpec): ConfirmDialogFragment2 = DialogFactory.newConfirmDialog(spec)
}
