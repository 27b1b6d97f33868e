/*
 * Binds TimedToken rows into a two-text layout and colors the texts by the token's slot and pinned
 * state. The base adapter binds the row first, then this class only adjusts text colors.
 */
package app.recycler

import androidx.core.content.ContextCompat
import app.R
import app.binding.ItemBindingBase as TextPairBinding
import app.binding2.AppContextHolder
import app.model2.TimedToken
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui2.BindingAdapter
import app.ui2.BindingViewHolder
import app.ui2.IntentViewModel

class CountRowAdapter(viewType: Int     , viewModel: IntentViewModel?) : BindingAdapter(viewType, viewModel) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.row_key_value
    }

    /**
     * Calls super first so the base binding is done before the colors change; the item cast throws
     * if the list holds another type.
     */
    override fun bindItem(viewHolder: BindingViewHolder, position: Int) {
        super.bindItem(viewHolder, position)
        val binding = viewHolder.binding
        val item = items[position] as TimedToken
        if (binding is TextPairBinding) {
            val textBinding = binding
            // Three cases: slot above zero and pinned gets accent colors, slot above zero and
            // unpinned gets slate and light colors, and slot zero or below only dims the subtitle.
            if (item.slot > 0) {
                if (item.pinned) {
                    textBinding.subtitleView.setTextColor(
                        ContextCompat.getColor(
                            AppContextHolder.getContext(), R.color.primary_accent
                        )
                    )
                    textBinding.titleView.setTextColor(
                        ContextCompat.getColor(
                            AppContextHolder.getContext(), R.color.primary_accent_light
                        )
                    )

                } else {
                    textBinding.subtitleView.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.body_slate))
                    textBinding.titleView.setTextColor(
                        ContextCompat.getColor(AppContextHolder.getContext(), R.color.primary_light)
                    )
                }
            } else {
                // The title color is not set in this case, so a recycled view keeps whatever title
                // color it had before.
                textBinding.subtitleView.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.faint_slate))
            }
        }
    }
}
