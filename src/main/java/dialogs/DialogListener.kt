package dialogs

import selection.Selection

interface DialogListener {
    fun onSelected(selection: Selection)
}
