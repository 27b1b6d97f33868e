/*
 * Shows TextStyle labels and restyles part of each label that contains a decoded marker string
 * with a smaller size and a muted color. Labels without the marker return early, and any error
 * during binding is printed and the row left as it is.
 */
package app.recycler

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.R
import app.binding.BaseConstraintBinding
import app.binding2.AppContextHolder
import app.model2.TextStyle
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui2.BindingAdapter
import app.ui2.BindingViewHolder
import app.strings.StringDecoder

class SpannedTextAdapter(viewType: Int) : BindingAdapter(viewType) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder as BindingViewHolder, position)
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.row_display
    }

    override fun bindItem(viewHolder: BindingViewHolder, position: Int) {
        super.bindItem(viewHolder, position)
        try {
            val binding = viewHolder.binding as BaseConstraintBinding?
            val postItem = items[position] as TextStyle
            // Returning here skips the styling step entirely.
            if (!postItem.label.contains(StringDecoder.decode(""))) {
                return
            }
            val textView = binding!!.firstText
            val label = postItem.label
            try {
                val firstIndex = label.indexOf(StringDecoder.decode(""))
                // Repeats the same lookup as firstIndex and adds one, so the span runs from the
                // first match to one character past it.
                val secondIndex: Int = label.indexOf(StringDecoder.decode("")) + 1
                val spannable = SpannableString(label)
                // 11 sp is turned into pixels with the display metrics, so the size follows the
                // user's font scale.
                val spDimension = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 11f,
                    AppContextHolder.getContext().resources.displayMetrics
                )
                // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted later at the end of the span take
                // the same style.
                spannable.setSpan(
                    AbsoluteSizeSpan(spDimension.toInt()), firstIndex, secondIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                val mutedColor = ContextCompat.getColor(AppContextHolder.getContext(), R.color.body_slate)
                spannable.setSpan(
                    ForegroundColorSpan(mutedColor), firstIndex, secondIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                textView.text = spannable
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
