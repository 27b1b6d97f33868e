/*
 * Handles clicks on a selection fragment by kind. Kind 0 delegates to the fragment's confirm
 * dialog, and kind 1 shows a choice dialog whose answer goes to a delete handler. Kind 2 shows an
 * alarm time picker seeded with a fresh AlarmTime. Kind 3 and any other kind each read the view
 * model's current summary record and open a date-time picker for one of its values, using a
 * different title and holder tag. The pickers are shown only while the fragment is attached.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.binding2.AppContextHolder;
import app.dialog.AlarmTimePickerDialog;
import app.dialog.ChoiceDialogFragment;
import app.dialog.DateTimePickerDialog;
import app.dispatch.CallbackDispatcher;
import app.entity.AlarmTime;
import app.entity.MeasurementRecord;
import app.strings.StringDecoder;
import app.viewmodel.MedicationViewModel;

public final class FragmentClickListener implements View.OnClickListener {
    public final SelectionFragment owner;
    public final int kind;

    public FragmentClickListener(SelectionFragment selectionFragment, int n) {
        this.kind = n;
        this.owner = selectionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The fragment does all the work for this kind.
                this.owner.showConfirmDialog();
                return;
            case 1: {
                SelectionFragment selectionFragment = this.owner;
                DeleteActionHandler deleteActionHandler = new DeleteActionHandler(selectionFragment);
                ChoiceDialogFragment choiceDialogFragment = new ChoiceDialogFragment();
                // DeleteActionHandler is bound to the fragment and set before show, so the choice
                // is routed back to it.
                choiceDialogFragment.callback = deleteActionHandler;
                FragmentManager fragmentManager = selectionFragment.getChildFragmentManager();
                // This branch shows the dialog without checking whether the fragment is attached.
                choiceDialogFragment.show(fragmentManager, null);
                return;
            }
            case 2: {
                Fragment fragment = this.owner;
                AlarmTime alarmTime = new AlarmTime(8, 0, false, 0, 249);
                AlarmTimePickerDialog alarmTimePickerDialog = new AlarmTimePickerDialog();
                String key = StringDecoder.decode("");
                Bundle bundle = new Bundle();
                // Arguments set through a Bundle are restored with the dialog fragment if it is
                // recreated, unlike fields set directly.
                bundle.putSerializable(key, alarmTime);
                alarmTimePickerDialog.setArguments(bundle);
                // CallbackDispatcher kind 7 links the fragment and the picker and becomes the
                // picker's listener.
                CallbackDispatcher dispatcher = new CallbackDispatcher(fragment, alarmTimePickerDialog, 7);
                alarmTimePickerDialog.listener = dispatcher;
                AlarmTimePickerDialog alarmTimePickerDialog2 = alarmTimePickerDialog;
                // The dialog is only shown while the fragment is attached
                if (!fragment.isAdded()) {
                    alarmTimePickerDialog2 = null;
                }
                if (alarmTimePickerDialog2 != null) {
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    alarmTimePickerDialog2.show(fragmentManager, null);
                }
                return;
            }
            case 3: {
                SelectionFragment selectionFragment = this.owner;
                MedicationViewModel medicationViewModel = (MedicationViewModel) selectionFragment.viewModel;
                LiveData liveData;
                MeasurementRecord record;
                // The record is null when the view model, its summary LiveData or the posted value
                // is missing; nothing is shown then.
                if (medicationViewModel != null && (liveData = medicationViewModel.summary) != null) {
                    record = (MeasurementRecord) liveData.getValue();
                } else {
                    record = null;
                }
                if (record != null) {
                    // The record's dataSize is the long the picker starts from, paired with a
                    // resource title.
                    long l = record.info.dataSize;
                    String title = AppContextHolder.getString(2131886904);
                    DateTimePickerDialog dateTimePickerDialog = com.facebook.DialogFactory.newDateTimePickerDialog(l, title);
                    // The holder tag is 1 here and 0 in the default branch; besides the source
                    // field and the title, this is the only difference between the two branches.
                    dateTimePickerDialog.holder = new TaggedHolder(selectionFragment, dateTimePickerDialog, 1);
                    if (!selectionFragment.isAdded()) {
                        dateTimePickerDialog = null;
                    }
                    if (dateTimePickerDialog != null) {
                        dateTimePickerDialog.show(selectionFragment.getChildFragmentManager(), null);
                    }
                }
                return;
            }
            default: {
                SelectionFragment selectionFragment = this.owner;
                MedicationViewModel medicationViewModel = (MedicationViewModel) selectionFragment.viewModel;
                LiveData liveData;
                MeasurementRecord record;
                if (medicationViewModel != null && (liveData = medicationViewModel.summary) != null) {
                    record = (MeasurementRecord) liveData.getValue();
                } else {
                    record = null;
                }
                if (record != null) {
                    // The default branch uses the record's checksum as the starting value instead
                    // of dataSize.
                    long l = record.info.checksum;
                    String title = AppContextHolder.getString(2131886903);
                    DateTimePickerDialog dateTimePickerDialog = com.facebook.DialogFactory.newDateTimePickerDialog(l, title);
                    dateTimePickerDialog.holder = new TaggedHolder(selectionFragment, dateTimePickerDialog, 0);
                    if (!selectionFragment.isAdded()) {
                        dateTimePickerDialog = null;
                    }
                    if (dateTimePickerDialog != null) {
                        dateTimePickerDialog.show(selectionFragment.getChildFragmentManager(), null);
                    }
                }
                return;
            }
        }
    }
}
