package com.google.android.material.snackbar

import android.view.View
import app.binding2.openUrl
import app.dialog.CheckedItem
import app.dialog.TagSelectDialog
import app.dialog.TypeDialogFragment
import app.dialog.ValuePickerDialog
import app.entity.Threshold
import app.model2.ItemViewModel
import app.model2.TimedToken
import app.recycler.CountRowAdapter
import app.recycler.StatusRowAdapter
import app.strings.StringDecoder
import com.ixvelio.bloodpressure.health.common.tools.wheel.WheelView

/**
 * The confirm buttons of the app's bottom pickers (the app's own code under a library package
 * name). [kind] says whose: 4 the range picker, 5 the value wheel, 6 the record picker, 7 the
 * type prompt's main button. [dialog] is the picker, [source] what its choice is read from.
 */
internal class PickerConfirmListener(val dialog: Any, val source: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                // The range tapped in the list is the row marked selected; the listener is told it.
                val d = dialog as TagSelectDialog
                val chosen = (source as StatusRowAdapter).items.firstOrNull { it is ItemViewModel && it.selected } as ItemViewModel?
                if (chosen != null) {
                    d.listener?.onRangeSelected(chosen)
                }
                d.dismissAllowingStateLoss()
            }
            5 -> {
                // The wheel's row is the position in the stored values the wheel was filled from.
                val d = dialog as ValuePickerDialog
                val values = d.valueLiveData.value as List<*>?
                val index = (source as WheelView).currentIndex
                if (values != null && index in values.indices) {
                    d.viewModel?.onIdSelected((values[index] as Threshold).id)
                }
                d.dismissAllowingStateLoss()
            }
            6 -> {
                // The pinned row is the chosen record; none pinned tells null.
                val d = dialog as CheckedItem
                val chosen = (source as CountRowAdapter).items.firstOrNull { it is TimedToken && it.pinned } as TimedToken?
                d.recordChangeListener?.onRecordChanged(chosen)
                d.dismissAllowingStateLoss()
            }
            7 -> {
                // Answering the prompt marks it as answered, so it is not offered again, and opens
                // the store page as the app opens its other addresses (hidden address and action).
                val d = dialog as TypeDialogFragment
                d.preference.save(true)
                d.dismissAllowingStateLoss()
                openUrl(StringDecoder.decode(""))
            }
        }
    }
}
