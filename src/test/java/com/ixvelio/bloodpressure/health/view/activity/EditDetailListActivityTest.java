package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.HiddenDatabase;
import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import app.binding2.AppContextHolder;
import app.entity.Measurement;
import app.model2.DialogStyle;
import app.model2.UnitSystem;
import app.viewmodel.TargetRangeViewModel;
import com.ixvelio.bloodpressure.health.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J9: record a blood-glucose reading. The form's create stops at its layout binding's hidden root
 * tag, so setupViews runs with the view model BindingActivity.onCreate would give it, and the
 * screen is then started. A new 80 mg/dL reading; the user types 126 (the input check takes it and
 * the live classification stops at the health DB's hidden name), types 130 and goes back: the
 * changed form asks through its confirm dialog, whose save takes 130 into the reading and stops at
 * the same name (the time slot's target range) before the insert; its discard closes the form. The delete button's dialog deletes the edited reading and stops at the same name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditDetailListActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static EditDetailListActivity startedForm(Intent intent) {
        ActivityController<EditDetailListActivity> c = Robolectric.buildActivity(EditDetailListActivity.class, intent);
        assertThrows(IllegalArgumentException.class, c::create);
        EditDetailListActivity form = c.get();
        form.viewModel = new ViewModelProvider(form).get(TargetRangeViewModel.class);
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, form::setupViews), app.binding2.BloodPressureClassifier.class);
        c.start().resume();
        return form;
    }

    private static DialogFragment shownDialog(EditDetailListActivity form) {
        form.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (DialogFragment) form.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void typedReadingIsSavedFromTheBackConfirmAndStopsAtTheHiddenDbName() {
        EditDetailListActivity form = startedForm(new Intent());
        TargetRangeViewModel vm = form.viewModel;
        Measurement reading = vm.currentRecord.getValue();
        assertEquals(80f, reading.ratio, 0f);
        assertEquals(UnitSystem.MG_DL.code, reading.code);
        assertEquals("80.0", vm.valueText.getValue());

        vm.valueText.setValue("126");
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, vm::validateInput), TargetRangeViewModel.class);
        assertEquals(126f, reading.ratio, 0f);
        vm.valueText.setValue("130"); // typed again, then back without the editor's done
        form.getOnBackPressedDispatcher().onBackPressed();
        Throwable[] stop = HiddenDatabase.catchOnThread();
        try {
            shownDialog(form).requireView().findViewById(R.id.app_captcha_confirm).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        HiddenDatabase.assertStoppedAtName(stop[0], null);
        assertEquals(130f, reading.ratio, 0f);
        assertEquals(UnitSystem.MG_DL.code, reading.code);

        EditDetailListActivity other = startedForm(new Intent());
        ((TargetRangeViewModel) other.viewModel).changed = true;
        other.getOnBackPressedDispatcher().onBackPressed();
        shownDialog(other).requireView().findViewById(R.id.app_btn_cancel).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void deletingTheEditedReadingStopsAtTheHiddenDbName() throws Exception {
        Measurement stored = new Measurement(5L, 140f, UnitSystem.MG_DL.code, 1_700_000_000_000L, 1L);
        EditDetailListActivity form = startedForm(new Intent().putExtra("", stored));
        form.viewModel.stateData.setValue(DialogStyle.CONFIRMATION); // the delete button, as TargetRangeBinding sets it
        DialogFragment dialog = shownDialog(form);
        Throwable stop = HiddenDatabase.stopOf(() -> dialog.requireView().findViewById(R.id.btn1).performClick());
        HiddenDatabase.assertStoppedAtName(stop, app.viewmodel.DeleteReadingLambdaKt.class);
    }
}
