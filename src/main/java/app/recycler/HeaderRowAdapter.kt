/*
 * Shows measurement header rows, using one layout for the first three positions and a summary
 * layout after them, and fills each row's status from its measurement category.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.FlexLayoutBinding
import app.binding2.StatusPresenter
import app.ui2.BindingAdapter
import app.ui2.BindingViewHolder
import app.viewmodel.HistoryViewModel

class HeaderRowAdapter(viewModel: HistoryViewModel?) : BindingAdapter(11, viewModel) {

    init {
        enableStableIds()
    }
    val headerType = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }


    override fun getLayoutRes(viewType: Int): Int {
        return (if (viewType != headerType) R.layout.row_header else R.layout.row_summary_header)
    }

    override fun bindItem(viewHolder: BindingViewHolder, position: Int) {
        super.bindItem(viewHolder, position)
        val binding = viewHolder.binding
        if (binding is FlexLayoutBinding) {
            val headerBinding = binding
            val item = headerBinding.measurement
            // A row whose binding has no measurement keeps its current status item.
            item?.let {
                val statusItem = StatusPresenter.createStatusInfo(it.category)
                headerBinding.setItem(statusItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to 2 get type 0 and the row_header layout; position 3 onward gets headerType
        // 1, so position 5, for example, uses row_summary_header.
        return if (position >= 3) headerType else 0
    }
}
