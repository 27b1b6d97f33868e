/*
 * Shows a list of TimedToken records in a dialog anchored to the bottom, with items that wrap
 * across rows. onCreate reads the records from the fragment arguments as a serializable list.
 * onViewCreated then copies them into a CountRowAdapter and wires the recycler, the close button
 * and the close icon to listeners that receive this fragment. records therefore has to be filled
 * before the view is created.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.Dispatcher
import app.loader.RecordChangeListener
import app.model2.TimedToken
import app.recycler.CountRowAdapter
import app.strings.StringDecoder
import app.ui.DispatchClickListener
import app.ui2.BaseDialogFragment
import com.ixvelio.bloodpressure.health.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.PickerConfirmListener

internal class CheckedItem : BaseDialogFragment(2131558810) {

    @JvmField
    var recordChangeListener: RecordChangeListener? = null

    /**
     * Starts as an empty list, so the adapter shows no rows when the fragment has no arguments;
     * onCreate replaces it when arguments exist.
     */
    @JvmField
    var records = ArrayList<TimedToken>()

    /**
     * Returns early when there is no dialog or window or the activity is finishing. Otherwise the
     * window is pinned to the bottom, decor padding is removed and the layout is set to full width
     * (-1) and wrap-content height (-2). Any exception is printed and swallowed.
     */
    override fun setupWindow() {
        try {
            val dialog = dialog ?: return
            dialog.setCanceledOnTouchOutside(true)
            val win = dialog.window ?: return
            if (requireActivity().isFinishing) return
            win.run {
                setGravity(Gravity.BOTTOM)
                decorView.setPadding(0, 0, 0, 0)
                setLayout(-1, -2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Arguments, when present, must carry this list, because a missing or differently
            // typed entry makes the cast throw.
            records = getSerializable(StringDecoder.decode("")) as ArrayList<TimedToken>
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each record is rebuilt as a new TimedToken with the same key, slot, timestamp and pinned
        // values, so the adapter works on its own objects rather than the ones in records.
        val adapter = CountRowAdapter(0, null).apply {
            setItems(
                records.map { item ->
                    TimedToken(
                        key = item.key,
                        slot = item.slot,
                        timestamp = item.timestamp,
                        pinned = item.pinned
                    )
                }
            )
            itemClickListener = Dispatcher(this, 8)
        }

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            (itemAnimator as SimpleItemAnimator).run {
                // Change animations are disabled so that updated items redraw in place without a
                // cross-fade.
                supportsChangeAnimations = false
            }
            // A flex layout lets items wrap onto new lines instead of stacking in one column.
            layoutManager = FlexboxLayoutManager(context)
            this.adapter = adapter
        }

        // This listener gets the adapter as well as the fragment, so it can read the adapter's
        // current items when tapped.
        view.findViewById<TextView>(R.id.btnClose)
            .setOnClickListener(PickerConfirmListener(this, adapter, 6))

        view.findViewById<ImageView>(R.id.imgClose)
            .setOnClickListener(DispatchClickListener(this, 16))
    }
}
