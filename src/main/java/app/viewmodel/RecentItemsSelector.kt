package app.viewmodel

import app.recycler.ItemComparator
import entity.MoreItem

class RecentItemsSelector(private val items: MutableList<out Any>) {
    // Takes the last three items after sorting and appends a MoreItem when there are more.
    fun selectItems(): ArrayList<Any> {
        if (items.size > 1) {
            items.sortWith(ItemComparator(11))
        }

        val selected = ArrayList<Any>()
        var i = items.size - 1
        while (i > -1) {
            selected.add(items[i])
            if (selected.size < 3) {
                i--
                continue
            }
            if (items.size > 3) {
                selected.add(MoreItem())
            }
            break
        }

        return selected
    }
}
