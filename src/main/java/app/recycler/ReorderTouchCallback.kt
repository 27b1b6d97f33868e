/*
 * Lets the user drag rows to reorder them and applies each move to a SelectableItemAdapter's item
 * list. Grid-like layouts can drag in four directions, other layouts only up and down, and swiping
 * is switched off.
 */
package app.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

class ReorderTouchCallback : ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
    ): Int {
        val layoutManager = recyclerView.layoutManager
        val dragFlags =
            if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager || layoutManager is FlexboxLayoutManager) {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }
        // Swipe flags of 0 turn off swiping for every row.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        if (recyclerView.adapter is SelectableItemAdapter) {
            val adapter = recyclerView.adapter as SelectableItemAdapter?
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            val items = adapter!!.items
            // The item is removed and reinserted at the target index; moving from 1 to 3 in
            // A,B,C,D,E gives A,C,D,B,E, which matches notifyItemMoved.
            val item = items[fromPosition]
            items.removeAt(fromPosition)
            items.add(toPosition, item)
            adapter.notifyItemMoved(fromPosition, toPosition)
        }
        // true is returned even when the adapter is not a SelectableItemAdapter and nothing moved.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
