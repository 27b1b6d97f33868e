package app.dialog

/** Told when the user takes or closes a dialog's action. */
interface DialogListener {
    fun onConfirm()

    fun onDismiss()
}
