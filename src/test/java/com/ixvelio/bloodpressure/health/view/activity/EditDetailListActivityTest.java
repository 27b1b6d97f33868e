package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.HiddenDatabase;
import android.app.Application;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.entity.Measurement;
import app.model2.UnitSystem;
import app.viewmodel.TargetRangeViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J9: record a blood-glucose reading. The form (its layout's binding stops at a hidden root tag,
 * so setupViews runs with the view model BindingActivity.onCreate would give it) starts a new
 * 80 mg/dL reading; the user types 126, the save's input check takes it into the reading, and the
 * live classification, which reads the time slot's target range, stops at the health DB's hidden
 * name before the reading is inserted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditDetailListActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void typedReadingReachesClassificationWhichStopsAtTheHiddenDbName() {
        EditDetailListActivity form = Robolectric.buildActivity(EditDetailListActivity.class, new Intent()).get();
        TargetRangeViewModel vm = new TargetRangeViewModel();
        form.viewModel = vm;

        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, form::setupViews), app.binding2.BloodPressureClassifier.class);
        Measurement reading = vm.currentRecord.getValue();
        assertEquals(80f, reading.ratio, 0f);
        assertEquals(UnitSystem.MG_DL.code, reading.code);
        assertEquals("80.0", vm.valueText.getValue());

        vm.valueText.setValue("126");
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, vm::validateInput), TargetRangeViewModel.class);
        assertEquals(126f, reading.ratio, 0f);
        assertEquals(UnitSystem.MG_DL.code, reading.code);
    }
}
