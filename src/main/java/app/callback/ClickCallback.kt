package app.callback

import app.dialog.DismissCallback

/**
 * A prompt's listener that acts on the confirm button: confirming runs [onClick].
 */
interface ClickCallback : DismissCallback {
    fun onClick()

    override fun onConfirm() {
        onClick()
    }
}
