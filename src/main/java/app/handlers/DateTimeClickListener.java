/*
 * Opens one of two pickers on the detail-edit screen, depending on the mode given at construction:
 * mode 0 opens a date picker and any other mode opens a value picker. Each dialog is seeded
 * through its argument bundle with a time read from the activity's view model. Each reports back
 * through an EditDetailListener bound to the same activity, using index 1 for the date picker and
 * 0 for the value picker.
 */
package app.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.dialog.DatePickerDialog;
import app.dialog.ValuePickerDialog;
import app.entity.Measurement;
import app.strings.StringDecoder;
import app.viewmodel.TargetRangeViewModel;

import com.ixvelio.bloodpressure.health.view.activity.EditDetailListActivity;

public final class DateTimeClickListener implements View.OnClickListener {
    public final int mode;
    public final EditDetailListActivity activity;

    public DateTimeClickListener(EditDetailListActivity editDetailListActivity, int i) {
        this.mode = i;
        this.activity = editDetailListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditDetailListActivity editDetailListActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = EditDetailListActivity.DEFAULT_FLAG;
                DatePickerDialog.companion.getClass();
                DatePickerDialog datePickerDialog = new DatePickerDialog();
                Bundle bundle = new Bundle();
                TargetRangeViewModel targetRangeViewModel = (TargetRangeViewModel) editDetailListActivity.viewModel;
                LiveData liveData = targetRangeViewModel != null ? targetRangeViewModel.resultEvent : null;
                Long l2;
                // Starts from the view model's resultEvent value. If the view model, the LiveData
                // or its value is null, the current wall-clock time is used, so the picker always
                // receives a date.
                bundle.putLong(StringDecoder.decode(""), (liveData == null || (l2 = (Long) liveData.getValue()) == null) ? System.currentTimeMillis() : l2.longValue());
                datePickerDialog.setArguments(bundle);
                datePickerDialog.setListener(new EditDetailListener(editDetailListActivity, 1));
                try {
                    // A dialog already attached to a manager is not shown again, and any failure
                    // from show is printed rather than thrown.
                    if (datePickerDialog.isAdded()) {
                        datePickerDialog = null;
                    }
                    if (datePickerDialog != null) {
                        datePickerDialog.show(editDetailListActivity.getSupportFragmentManager(), null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int i2 = EditDetailListActivity.DEFAULT_FLAG;
                ValuePickerDialog.Companion.getClass();
                TargetRangeViewModel targetRangeViewModel2 = (TargetRangeViewModel) editDetailListActivity.viewModel;
                Long l3 = null;
                LiveData liveData2 = targetRangeViewModel2 != null ? targetRangeViewModel2.currentRecord : null;
                EditDetailListener editDetailListener = new EditDetailListener(editDetailListActivity, 0);
                ValuePickerDialog valuePickerDialog = new ValuePickerDialog();
                Bundle bundle2 = new Bundle();
                Measurement measurement;
                // Reads endTime from the current measurement. When no measurement is loaded, the
                // bundle gets 0 rather than the current time, unlike the date picker branch.
                if (liveData2 != null && (measurement = (Measurement) liveData2.getValue()) != null) {
                    l3 = measurement.endTime;
                }
                bundle2.putLong(StringDecoder.decode(""), l3 != null ? l3.longValue() : 0L);
                valuePickerDialog.setArguments(bundle2);
                // The callback is placed in the dialog's viewModel field, so the picked value
                // reaches the EditDetailListener with index 0.
                valuePickerDialog.viewModel = editDetailListener;
                valuePickerDialog.show(editDetailListActivity.getSupportFragmentManager(), null);
                return;
        }
    }
}
