package handlers

import android.view.View
import app.viewmodel.PickerViewModel
import com.ixvelio.bloodpressure.health.view.activity.BmiRecordActivity

/**
 * The BMI screen's own clicks: kind 0 (the category label) shows the category dialog, kind 1 (the
 * close icon) leaves without a result, kind 2 (the hint link) asks whether to delete the reading.
 */
class ActivityClickListener(private val activity: BmiRecordActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> show(activity.pickerBuilder)
            1 -> (activity.viewModel as PickerViewModel?)?.onConfirm(null) ?: activity.finish()
            else -> show(activity.dialogBuilder)
        }
    }

    private fun show(dialog: androidx.fragment.app.DialogFragment) {
        try {
            if (!dialog.isAdded) dialog.show(activity.supportFragmentManager, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
