package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertThrows;

import app.HiddenDatabase;
import android.app.Application;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.viewmodel.RecordViewModel;
import app.viewmodel.GlucoseChartViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J10: the blood-glucose chart and history. The glucose page's view model (GlucoseChartFragment's) stops
 * at the health DB's hidden name as it builds its live readings; the history page (setupViews run
 * with the view model BindingActivity.onCreate would give it, its layout's binding stopping at a
 * hidden root tag) loads the stored time slot's range and stops there too, before any paging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LookRecordActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void chartAndHistoryStopAtTheHiddenDbName() {
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, GlucoseChartViewModel::new), GlucoseChartViewModel.class);

        LookRecordActivity history = Robolectric.buildActivity(LookRecordActivity.class, new Intent()).get();
        history.viewModel = new RecordViewModel();
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, history::setupViews), RecordViewModel.class);
    }
}
