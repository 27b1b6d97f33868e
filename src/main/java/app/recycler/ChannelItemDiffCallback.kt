/*
 * Tells the paging list when two BodyMetrics rows are the same record, by id, and when the shown
 * content changed, by equality.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import app.entity.BodyMetrics

class ChannelItemDiffCallback : DiffUtil.ItemCallback<BodyMetrics>() {
    override fun areItemsTheSame(
        oldItem: BodyMetrics,
        newItem: BodyMetrics
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: BodyMetrics,
        newItem: BodyMetrics
    ): Boolean {
        return oldItem == newItem
    }
}
