package locator

import selection.ItemSelector

/** UI state shared by the pickers: the current selection. */
class UiComponent {
    val selector = ItemSelector()
}
