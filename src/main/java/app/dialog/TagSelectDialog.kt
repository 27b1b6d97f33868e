/*
 * A bottom sheet that lists tags in wrapping rows for selection. onCreate reads a serialized
 * ArrayList of ItemViewModel from the arguments. onViewCreated gives StatusRowAdapter new
 * ItemViewModel objects built from each item's point and checked, so the adapter does not work on
 * the instances in items. The confirm text passes this dialog and the adapter to
 * PickerConfirmListener, and the close icon goes through DispatchClickListener.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.Dispatcher
import app.model2.ItemViewModel
import app.recycler.StatusRowAdapter
import app.ui.ActionCallback
import app.ui.DispatchClickListener
import app.ui2.BaseDialogFragment
import app.strings.StringDecoder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.PickerConfirmListener

class TagSelectDialog : BaseDialogFragment(R.layout.activity_folowup101010105) {

    @JvmField var listener: ActionCallback? = null
    /**
     * Starts empty and is replaced only when arguments exist.
     */
    var items: ArrayList<ItemViewModel> = arrayListOf()

    override fun applyWindowStyle() {
        try {
            dialog?.run {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                window?.let {
                    if (!requireActivity().isFinishing) {
                        it.setGravity(Gravity.BOTTOM)
                        it.decorView.setPadding(0, 0, 0, 0)
                        it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        bundle?.run {
            // The cast is unchecked, so the element type is not verified when the list is read.
            items = getSerializable(StringDecoder.decode("")) as ArrayList<ItemViewModel>
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = StatusRowAdapter(0, null)
        // The copies are made once per view creation, so a recreated view starts again from the
        // checked states in items.
        adapter.setItems(items.map { ItemViewModel(it.point, it.checked) })
        adapter.itemClickListener = Dispatcher(adapter, 7)
        val rvList = view.findViewById<RecyclerView>(R.id.rvList)
        val simpleItemAnimator = rvList.itemAnimator
        (simpleItemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // FlexboxLayoutManager places tags side by side and wraps them to new rows as the width
        // fills.
        rvList.layoutManager = FlexboxLayoutManager(rvList.context)
        rvList.adapter = adapter
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener(PickerConfirmListener(this, adapter, 4))
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(DispatchClickListener(this, 15))
    }

}
