/*
 * Shows a bottom dialog listing note items as tags in a flexbox layout, and logs an analytics
 * event when its view is created. Three controls share the ItemSelectListener class with indices 0
 * to 2. On each resume, onResume reloads every item from the DAO, marks as checked those whose id
 * is in selectedIds, and replaces the adapter's contents. The dialog cannot be dismissed by back
 * press or outside touch.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.IapSetup
import app.analytics.AnalyticsLogger
import app.analytics.EventAction
import app.analytics.EventCategory
import app.dispatch.CallbackDispatcher
import app.entity.NoteItem
import app.recycler.ItemListAdapter
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.ixvelio.bloodpressure.health.R.id
import com.ixvelio.bloodpressure.health.R.layout
import com.google.android.flexbox.FlexboxLayoutManager
import app.strings.StringDecoder

class TagSelectionDialogFragment() : BaseDialogFragment(layout.fragment_dialog_choice_tag) {
    var callback: CallbackDispatcher? = null
    val adapter: ItemListAdapter = ItemListAdapter()
    /**
     * When null, the checked flags stay as the DAO returned them.
     */
    var selectedIds: LongArray? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent2(
            StringDecoder.decode(""),
            null,
            EventCategory.DEFAULT,
            EventAction.DEFAULT
        )
        val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(getContext())
        layoutManager.justifyContent = 2
        view.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener(
            ItemSelectListener(
                this,
                0
            )
        )
        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        view.findViewById<Button>(R.id.btn).setOnClickListener(ItemSelectListener(this, 1))
        view.findViewById<LinearLayout>(R.id.lnAddNewTag).setOnClickListener(
            ItemSelectListener(
                this,
                2
            )
        )
    }

    /**
     * Runs every time the dialog resumes, so items added while it was hidden appear when it
     * returns.
     */
    override fun onResume() {
        super.onResume()
        val noteItems: ArrayList<NoteItem> =
            IapSetup.getNetworkComponent().dataStore.dao.getAllImpressions()
        // Each item's flag is set both ways, so ids missing from selectedIds clear a previous
        // check.
        if (selectedIds != null) {
            for (noteItem in noteItems) {
                noteItem.checked = selectedIds!!.contains(noteItem.id)
            }
        }
        val items = adapter.items
        // Both branches clear the list first, so an empty result leaves the adapter empty and not
        // stale.
        if (!noteItems.isEmpty()) {
            items.clear()
            items.addAll(noteItems)
        } else {
            items.clear()
        }
        // The whole list is replaced, so the adapter is told to redraw everything.
        adapter.notifyDataSetChanged()
    }

    override fun applyWindowLayout() {
        var dialog: Dialog? = dialog
        try {
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false)
                // With both flags off, only the click listeners can close the dialog.
                dialog.setCancelable(false)
                val window: Window? = dialog.getWindow()
                if (window != null && !requireActivity().isFinishing()) {
                    window.setGravity(Gravity.BOTTOM)
                    window.getDecorView().setPadding(0, 0, 0, 0)
                    // Full width and content height; with gravity BOTTOM and zero decor padding,
                    // it sits flush along the bottom edge.
                    window.setLayout(LayoutParams.MATCH_PARENT, -2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
