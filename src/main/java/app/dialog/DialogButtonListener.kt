package app.dialog

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.entity.MeasurementRecord
import app.viewmodel.MedicationViewModel

/**
 * The date-time picker's buttons: 1 writes the picked time into the medication plan being edited
 * (tag 1 its start, tag 0 its end), 0 only closes.
 */
class DialogButtonListener(val dialog: DateTimePickerDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = dialog.holder
        if (kind == 1 && holder != null) {
            @Suppress("UNCHECKED_CAST")
            val summary = (holder.fragment.viewModel as MedicationViewModel?)?.summary as MutableLiveData<MeasurementRecord>?
            val record = summary?.value
            if (record != null) {
                if (holder.tag == 1) record.info.dataSize = dialog.timeMillis else record.info.checksum = dialog.timeMillis
                summary.value = record
            }
        }
        dialog.dismissAllowingStateLoss()
    }
}
