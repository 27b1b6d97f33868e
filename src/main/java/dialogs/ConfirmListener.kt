package dialogs

interface ConfirmListener {
    fun onConfirm()
}
