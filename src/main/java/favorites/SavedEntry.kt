package favorites

/** A saved item as it is written to the preferences. */
class SavedEntry(val title: String, val itemId: Int, val variantId: Int)
