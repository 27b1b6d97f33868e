package selection

/** An item picked in a dialog: its type, the item and the variant of it. */
class Selection(val type: Int, val itemId: Int, val variantId: Int)
