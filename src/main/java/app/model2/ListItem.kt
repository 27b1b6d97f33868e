package app.model2

/** One language in the language list; selected marks the current one. */
class ListItem(@JvmField val detail: ItemDetail, @JvmField var selected: Boolean)
