/*
 * Paged adapter that shows each Session in a text box row, binding the session as the record and
 * the FlowViewModel as the handler. SectionItemDiffCallback drives the updates.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.TextViewBinding
import app.binding2.AppContextHolder
import app.entity.Session
import app.ui2.BindingViewHolder
import app.viewmodel.FlowViewModel

class SectionPagingAdapter(private val listener: FlowViewModel) :
    PagingDataAdapter<Session, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        if (viewHolder.binding is TextViewBinding) {
            // Placeholder positions give a null Session, which is bound as is.
            val item = getItem(position)
            val contentBinding = viewHolder.binding as TextViewBinding
            contentBinding.setRecord(item)
            contentBinding.setHandler(listener)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // All rows use the same layout; the inflater uses the context from AppContextHolder rather
        // than the parent's.
        val binding: TextViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(AppContextHolder.getContext()), R.layout.item_text_box, parent, false
        )
        return BindingViewHolder(binding)
    }


    companion object {
        val diffCallback = SectionItemDiffCallback()
    }
}
