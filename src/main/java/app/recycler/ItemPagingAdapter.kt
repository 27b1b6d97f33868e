/*
 * Paged adapter for Measurement rows: each bound row gets the item, a blood pressure
 * classification computed from it, and the RecordViewModel. Every position uses the same content
 * layout and the shared ItemDiffCallback.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ContentBinding
import app.binding2.AppContextHolder
import app.binding2.BloodPressureClassifier
import app.entity.Measurement
import app.ui2.BindingViewHolder
import app.viewmodel.RecordViewModel

class ItemPagingAdapter(private val listener: RecordViewModel) :
    PagingDataAdapter<Measurement, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder
        if (viewHolder.binding is ContentBinding) {
            val item = getItem(position)
            val contentBinding = viewHolder.binding as ContentBinding
            contentBinding.setItem(item)
            // The classification is computed on each bind; a null placeholder item gives a null
            // state instead of calling the classifier.
            contentBinding.setState(item?.let { BloodPressureClassifier.classifyReading(it) })
            contentBinding.setViewModel(listener)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated without attaching, since RecyclerView adds the row view itself; viewType is not
        // used.
        val binding: ContentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(AppContextHolder.getContext()), R.layout.item_content, parent, false
        )
        return BindingViewHolder(binding)
    }


    companion object {
        val diffCallback = ItemDiffCallback()
    }
}
