package catalog

import selection.Selection

/** An item of the catalog, the selection it stands for, and whether it is saved. */
class CatalogItem(val title: String, val selection: Selection) {
    var saved = false
}
