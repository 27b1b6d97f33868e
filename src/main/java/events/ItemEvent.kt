package events

import catalog.CatalogItem

/** Posted on the event bus when an item changes; [kind] 1 means saved. */
class ItemEvent(val kind: Int, val item: CatalogItem)
