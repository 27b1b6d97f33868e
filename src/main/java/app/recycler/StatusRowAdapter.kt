/*
 * Binds ItemViewModel rows into a single-text layout and colors the title by whether the item is
 * highlighted.
 */
package app.recycler

import androidx.core.content.ContextCompat
import app.R
import app.binding.BaseSingleTextBinding
import app.binding2.AppContextHolder
import app.model2.ItemViewModel
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui2.BindingAdapter
import app.ui2.BindingViewHolder
import app.ui2.IntentViewModel

class StatusRowAdapter(viewType: Int     , viewModel: IntentViewModel?) : BindingAdapter(viewType, viewModel) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.row_text
    }

    override fun bindItem(viewHolder: BindingViewHolder, position: Int) {
        super.bindItem(viewHolder, position)
        val binding = viewHolder.binding
        // The cast throws for any other item type, before the binding type is checked.
        val item = items[position] as ItemViewModel
        if (binding is BaseSingleTextBinding) {
            // Both branches set a color, so a recycled row never keeps the previous item's
            // highlight; highlighted items use the accent and others the muted slate.
            if (item.highlighted) {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.primary_accent)
                )
            } else {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(AppContextHolder.getContext(), R.color.muted_slate)
                )
            }
        }
    }
}
