package host

/** The state of a dialog that offers an ad; the host hears when it closes and then lets it go. */
class AdPromptDialog {
    var onClosed: Runnable? = null

    companion object {
        @JvmStatic
        fun notifyClosed(dialog: AdPromptDialog) {
            dialog.onClosed?.run()
        }

        @JvmStatic
        fun release(dialog: AdPromptDialog) {
            dialog.onClosed = null
        }
    }
}
