/*
 * Kotlin one-argument callback bound to a SelectionFragment that opens a dialog only when given
 * true. Kind 0 shows an AlarmTimePickerDialog for the view model's pending AlarmTime. Any other
 * kind shows a LoadingDialog wired to a CallbackDispatcher. A false argument does nothing, and
 * every call returns Unit.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import ad.data.AdBinding;

import app.dialog.AlarmTimePickerDialog;
import app.dialog.DataUtils;
import app.dialog.LoadingDialog;
import app.dispatch.CallbackDispatcher;
import app.entity.AlarmTime;
import app.strings.StringDecoder;
import app.viewmodel.MedicationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanDialogAction implements Function1 {

    /**
     * 0 selects the alarm-picker branch, and every other value selects the loading-dialog branch.
     */
    public final int kind;
    public final app.ui.SelectionFragment fragment;

    public BooleanDialogAction(app.ui.SelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Unboxes the argument, so it must be a non-null Boolean or this line throws.
        boolean flag = (boolean) arg;
        switch (kind) {
            case 0:
                if (flag) {
                    app.ui.SelectionFragment self = fragment;
                    MedicationViewModel vm = (MedicationViewModel) self.viewModel;
                    // Stays null when the view model, its pending LiveData or that LiveData's
                    // current value is missing, and then no dialog is created.
                    AlarmTime current = null;
                    if (vm != null) {
                        LiveData<AlarmTime> s = vm.pending;
                        if (s != null) current = s.getValue();
                    }
                    if (current != null) {
                        AlarmTimePickerDialog dlg = new AlarmTimePickerDialog();
                        Bundle b = new Bundle();
                        // The current AlarmTime goes to the dialog as a Serializable argument.
                        b.putSerializable(StringDecoder.decode(""), current);
                        dlg.setArguments(b);
                        // The listener gets the fragment, the dialog and the same AlarmTime, so it
                        // can act on all three.
                        dlg.listener = new AdBinding(self, dlg, current);
                        // getChildFragmentManager throws when the fragment is not attached, so the
                        // dialog is shown only while isAdded is true.
                        if (self.isAdded()) {
                            dlg.show(self.getChildFragmentManager(), (String) null);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                if (flag) {
                    Fragment self = fragment;
                    LoadingDialog d = DataUtils.createFragment(
                            LoadingDialog.defaultInstance,
                            StringDecoder.decode(""));
                    // The dispatcher is built with the fragment, the dialog and kind 8.
                    d.callback = new CallbackDispatcher(self, d, 8);
                    try {
                        // A dialog that is already added is dropped instead of being shown twice.
                        // Any exception from show is printed and swallowed, so the callback still
                        // returns Unit.
                        if (d.isAdded()) d = null;
                        if (d != null) {
                            d.show(self.getChildFragmentManager(), (String) null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
