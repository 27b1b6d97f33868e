/*
 * View binding helpers. setTags turns an array of record ids into styled tag chips inside a
 * FlexboxLayout, and the RecyclerView setters hand a list to a BindingAdapter. Tag lookups go
 * through the shared HealthDataStore's ImpressionDao synchronously on the calling thread.
 */
package app.binding2

import app.ui2.BindingAdapter
import ad.data.ImpressionDao
import app.entity.NoteItem
import app.db.migrations.HealthDataStore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

fun setTags(layout: FlexboxLayout, ls: LongArray?) = with(layout) {
    // A null array only hides the layout; chips from an earlier call stay attached but are not
    // visible.
    if (ls != null) {
        removeAllViews()
        val padding = dpToPx(context, 12F).toInt()
        val paddingVer = dpToPx(context, 4F).toInt()
        val bridge = HealthDataStore.sharedContainer.bridge
        val items = ArrayList<NoteItem>()
        for (id in ls) {
            // Ids with no record are skipped, and repeated ids give repeated chips. For example,
            // ids [5, 9] with 9 missing yield one chip and a visible layout.
            val found = (bridge.dao as ImpressionDao).getImpressionById(id)
            if (found != null) {
                items.add(found)
            }
        }
        var num = 0
        for (item in items) {
            val tagView = TextView(context).apply {
                text = item.getLabel()
                textSize = 12F
                setTextColor(AppContextHolder.getColor(2131100616))
                setBackgroundResource(2131231213)
                setPadding(padding, paddingVer, padding, paddingVer)
                val paddingMar = dpToPx(context, 4F).toInt()
                val flexParam = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                flexParam.setMargins(paddingMar, paddingMar, paddingMar, paddingMar)
                layoutParams = flexParam
            }
            addView(tagView)
            num++
        }
        // num counts the chips added, so an empty array or all-missing ids hide the layout.
        if (num > 0) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    } else {
        visibility = View.GONE
    }
}

@Suppress("UNCHECKED_CAST")
fun setRecyclerItems(view: RecyclerView, list: List<Any>?) {
    try {
        if (view.adapter is BindingAdapter) {
            val adapter = view.adapter as BindingAdapter
            // The cast does not copy, so the adapter receives the caller's own list. A null list
            // makes the cast throw; that error, like any adapter error, is only printed, and the
            // adapter keeps its items.
            adapter.setItems(list as MutableList<Any>)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The medication list's items (the name the medication card's binding calls). */
fun setMedicationItems(view: RecyclerView, list: List<Any>?) = setRecyclerList(view, list)

@Suppress("UNCHECKED_CAST")
fun setRecyclerList(view: RecyclerView, list: List<Any>?) {
    try {
        if (view.adapter is BindingAdapter) {
            val adapter = view.adapter as BindingAdapter
            // Same steps as setRecyclerItems; setMedicationItems forwards here.
            adapter.setItems(list as MutableList<Any>)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
