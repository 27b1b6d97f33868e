/*
 * Paged adapter for MeasurementEntity history rows. Each bind sets the entity, a status item built
 * from its category, and the PagedListViewModel on the session layout, while DataItemDiffCallback
 * decides which rows change.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.RecordBindingBase
import app.binding2.AppContextHolder
import app.binding2.StatusPresenter
import app.entity.MeasurementEntity
import app.ui2.BindingViewHolder
import app.viewmodel.PagedListViewModel

class OrderPagingAdapter(private val listener: PagedListViewModel) :
    PagingDataAdapter<MeasurementEntity, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        if (viewHolder.binding is RecordBindingBase) {
            val item = getItem(position)
            val contentBinding = viewHolder.binding as RecordBindingBase
            contentBinding.setHistoryItem(item)
            // For a null placeholder item the category passed here is null, so createStatusInfo is
            // called with null.
            val statusItem = StatusPresenter.createStatusInfo(item?.category)
            contentBinding.setRecordItem(statusItem)
            contentBinding.setContext(listener)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses item_session; viewType is ignored and the view is not attached, because
        // RecyclerView attaches it.
        val binding: RecordBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(AppContextHolder.getContext()), R.layout.item_session, parent, false
        )
        return BindingViewHolder(binding)
    }


    companion object {
        val diffCallback = DataItemDiffCallback()
    }
}
