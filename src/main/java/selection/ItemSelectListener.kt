package selection

/**
 * Hears that an item was selected; [notifySelection] is posted to run after the selection is made.
 */
interface ItemSelectListener {
    fun notifySelection()
}
