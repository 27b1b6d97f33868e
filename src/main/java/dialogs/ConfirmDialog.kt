package dialogs

/** A dialog that asks to confirm; its [ConfirmListener] hears the answer. */
open class ConfirmDialog : BaseDialog() {
    var listener: ConfirmListener? = null
}
