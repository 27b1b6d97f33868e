package dialogs

import app.dialog.Action

/** Told when a confirm dialog's action is taken; the dialog reports it as its action. */
interface ConfirmListener : Action {
    fun onConfirm()

    override fun perform() {
        onConfirm()
    }
}
