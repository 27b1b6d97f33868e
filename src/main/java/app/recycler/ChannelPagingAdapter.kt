/*
 * Paged list adapter that inflates one row layout per item and binds each BodyMetrics entry and
 * the shared PagedViewModel into it. Paging supplies the items, the shared diff callback decides
 * which rows change, and each bind sets both binding variables.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ProfileHeaderBinding
import app.binding2.AppContextHolder
import app.entity.BodyMetrics
import app.ui2.BindingViewHolder
import app.viewmodel.PagedViewModel

class ChannelPagingAdapter(private val listener: PagedViewModel) :
    PagingDataAdapter<BodyMetrics, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        if (viewHolder.binding is ProfileHeaderBinding) {
            // getItem can return null for placeholder positions, and the null is passed straight
            // to the binding.
            val item = getItem(position)
            val contentBinding = viewHolder.binding as ProfileHeaderBinding
            contentBinding.setDetailModel(item)
            contentBinding.setHeaderModel(listener)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same layout; attachToRoot is false because
        // RecyclerView adds the view itself.
        val binding: ProfileHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(AppContextHolder.getContext()), R.layout.row_header_bio, parent, false
        )
        return BindingViewHolder(binding)
    }


    companion object {
        val diffCallback = ChannelItemDiffCallback()
    }
}
