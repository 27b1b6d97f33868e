package dialogs

/** A dialog that picks an item; its [DialogListener] hears the selection. */
open class PickerDialog : BaseDialog() {
    var listener: DialogListener? = null
}
