/*
 * Rows that each hold an inner list, which gets a PickerAdapter the first time the row view is
 * bound.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.BaseListBinding
import app.ui2.BindingAdapter
import app.ui2.BindingViewHolder
import app.ui2.IntentViewModel

class NestedListBindingAdapter(viewType: Int     , viewModel: IntentViewModel?) :
    BindingAdapter(viewType, viewModel) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.row_list
    }

    override fun bindItem(viewHolder: BindingViewHolder, position: Int) {
        super.bindItem(viewHolder, position)
        val binding = viewHolder.binding
        if (binding is BaseListBinding) {
            val listBinding = binding

            // Because of this check, a recycled row keeps its inner adapter instead of getting a
            // new one on every bind; no items are handed to it here.
            if (listBinding.listView.adapter == null) {
                val adapter = PickerAdapter(12)
                listBinding.listView.adapter = adapter
            }
        }
    }
}
