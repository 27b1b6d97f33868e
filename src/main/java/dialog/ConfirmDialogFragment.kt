package dialog

import app.dialog.TwoButtonDialogFragment
import app.model2.IconSpec
import com.facebook.DialogFactory

/** The two-button prompt of the note and record screens, built by the dialogs' factory. */
object ConfirmDialogFragment {
    @JvmStatic
    internal fun newInstance(spec: IconSpec): TwoButtonDialogFragment = DialogFactory.newConfirmDialog(spec)
}
