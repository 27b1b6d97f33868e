/*
 * Lets DiffUtil match Measurement rows by id, then redraws a matched row only when the two objects
 * differ by equals.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import app.entity.Measurement

class ItemDiffCallback : DiffUtil.ItemCallback<Measurement>() {
    override fun areItemsTheSame(oldItem: Measurement, newItem: Measurement): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Measurement, newItem: Measurement): Boolean {
        return oldItem == newItem
    }
}
