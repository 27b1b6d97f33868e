/*
 * One callback, onCancel, that takes no arguments and returns nothing.
 */
package dialogs

interface CancelListener {
    fun onCancel()
}
