package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.model2.NotificationAction;
import app.viewmodel.StartViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J1: a tap on the launcher or on a notification starts StartActivity; its create gets as far as
 * its layout, whose binding tag is hidden (README), so the splash does not come up. The routing
 * after the splash is StartViewModelTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void notificationTapStartsTheSplashUpToItsHiddenLayoutTag() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("", NotificationAction.HISTORY.code);
        StartActivity splash = HiddenTagStart.start(StartActivity.class, tap);
        assertEquals(StartViewModel.class, splash.viewModel.getClass());
    }
}
