package app.recycler

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.R
import app.binding.ContentBinding
import app.binding2.BloodPressureClassifier
import app.entity.Measurement
import app.ui2.BindingAdapter
import app.ui2.BindingViewHolder
import app.viewmodel.GlucoseChartViewModel

/**
 * The glucose page's list of readings: one item_content row per Measurement, with the row's
 * classification (colour and label) worked out from the reading.
 */
class ListItemBinder(viewModel: GlucoseChartViewModel?) : BindingAdapter(0, viewModel) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_content
    }

    override fun bindItem(viewHolder: BindingViewHolder, position: Int) {
        super.bindItem(viewHolder, position)
        val binding = viewHolder.binding
        val item = items[position]
        if (binding is ContentBinding && item is Measurement) {
            binding.setState(BloodPressureClassifier.classifyReading(item))
        }
    }
}
