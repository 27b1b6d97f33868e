package app.model2

/** One repeat choice in the medication form's list; selected marks the chosen one. */
class CategoryItem(@JvmField val category: Category, @JvmField var selected: Boolean = false) {
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
