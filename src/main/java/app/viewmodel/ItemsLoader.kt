/*
 * Adds page keys for the chosen list type to the given list, sorts them and posts the list to the
 * view model's live data.
 */
package app.viewmodel

import model.Period as Category
import app.model2.AppConstants
import app.model2.PageKey
import app.recycler.ItemComparator
import model.Period

class ItemsLoader(val type: AppConstants, val items: ArrayList<PageKey>, val viewModel: CountViewModel) {
    fun run() {
        // Only the list types with ordinal 2 and 5 have options to show.
        when (type.ordinal) {
            2 -> {
                for (period in Period.values()) {
                    // Every period key gets group id 1, unlike the branch below, which uses each
                    // entry's own group id.
                    items.add(PageKey(1, period.resId(), period.label()))
                }
            }
            5 -> {
                for (category in Category.values()) {
                    items.add(PageKey(category.groupId, category.resId(), category.label()))
                }
            }
        }
        // With 0 or 1 items there is nothing to order, so the comparator is skipped.
        if (items.size > 1) {
            items.sortWith(ItemComparator(10))
        }
        // postValue allows a call from a background thread; the list is posted even when no keys
        // were added.
        viewModel.listLiveData.postValue(items)
    }
}
