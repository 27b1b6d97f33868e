/*
 * Compares Session rows for paging diffs: the same id means the same row, and any inequality means
 * the row is rebound.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import app.entity.Session

class SectionItemDiffCallback : DiffUtil.ItemCallback<Session>() {
    override fun areItemsTheSame(oldItem: Session, newItem: Session): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Session,
        newItem: Session
    ): Boolean {
        return oldItem == newItem
    }
}
