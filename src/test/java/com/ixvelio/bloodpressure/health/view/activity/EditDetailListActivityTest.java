package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.HiddenDatabase;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;
import app.binding.TargetRangeBinding;
import app.binding2.AppContextHolder;
import app.binding2.BloodPressureClassifier;
import app.entity.Measurement;
import app.model2.UnitSystem;
import app.ui2.PageStop;
import app.viewmodel.TargetRangeViewModel;
import com.ixvelio.bloodpressure.health.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J9: record a blood-glucose reading. The form's create stops at its layout binding's hidden root
 * tag; here the form goes on to resumed, its layout is bound by TargetRangeBinding as the mapper
 * would past the hidden names, and setupViews runs as onCreate would (its live classification
 * stops at the health DB's hidden name). The form's bind reads the reading's target range from the
 * health DB, so it is bound once, before setupViews sets the reading. A new 80 mg/dL reading shows
 * in the form's input; the user types 126 and presses done (the input check takes it and the
 * classification stops at the same name), types 90 and goes back: the changed form asks through
 * its confirm dialog, whose save takes 90 into the reading and stops at the same name (the time
 * slot's target range) before the insert; asked again, its discard closes the form. A stored
 * reading's delete icon opens the delete dialog, which deletes it and stops at the same name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditDetailListActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static EditDetailListActivity startedForm(Intent intent) throws Exception {
        EditDetailListActivity form = PageStop.resumed(EditDetailListActivity.class, intent);
        PageStop.bound(form, TargetRangeBinding.class, 20, TargetRangeBinding.sViewsWithIds, 13, 2131558847, 12, 2131558884);
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, form::setupViews), BloodPressureClassifier.class);
        return form;
    }

    private static View shownDialog(EditDetailListActivity form) {
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = form.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).requireView();
    }

    @Test
    public void typedReadingIsSavedFromTheBackConfirmAndStopsAtTheHiddenDbName() throws Exception {
        EditDetailListActivity form = startedForm(new Intent());
        TargetRangeBinding page = (TargetRangeBinding) form.binding;
        Measurement reading = form.viewModel.currentRecord.getValue();
        assertEquals(UnitSystem.MG_DL.code, reading.code);
        assertEquals("80.0", page.inputField.getText().toString());

        page.inputField.setText("126");
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class,
                () -> page.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE)), TargetRangeViewModel.class);
        assertEquals(126f, reading.ratio, 0f);
        page.inputField.setText("90"); // typed again, then back without the editor's done
        form.getOnBackPressedDispatcher().onBackPressed();
        Throwable[] stop = HiddenDatabase.catchOnThread();
        try {
            shownDialog(form).findViewById(R.id.app_captcha_confirm).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        HiddenDatabase.assertStoppedAtName(stop[0], null);
        assertEquals(90f, reading.ratio, 0f);

        form.getOnBackPressedDispatcher().onBackPressed();
        shownDialog(form).findViewById(R.id.app_btn_cancel).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void deletingTheEditedReadingStopsAtTheHiddenDbName() throws Exception {
        Measurement stored = new Measurement(5L, 70f, UnitSystem.MG_DL.code, 1_700_000_000_000L, 1L);
        EditDetailListActivity form = startedForm(new Intent().putExtra("", stored));
        ((TargetRangeBinding) form.binding).iconView.performClick();
        View dialog = shownDialog(form);
        Throwable stop = HiddenDatabase.stopOf(() -> dialog.findViewById(R.id.btn1).performClick());
        HiddenDatabase.assertStoppedAtName(stop, app.viewmodel.DeleteReadingLambdaKt.class);
    }
}
