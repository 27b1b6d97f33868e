/*
 * Decides for the paged record list whether two MeasurementEntity values are the same row, by id,
 * and whether the row needs rebinding, by equality.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import app.entity.MeasurementEntity

class DataItemDiffCallback : DiffUtil.ItemCallback<MeasurementEntity>() {
    override fun areItemsTheSame(oldItem: MeasurementEntity, newItem: MeasurementEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: MeasurementEntity, newItem: MeasurementEntity
    ): Boolean {
        return oldItem == newItem
    }
}
