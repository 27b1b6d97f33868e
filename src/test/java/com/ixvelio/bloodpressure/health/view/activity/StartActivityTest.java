package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;

import app.ui2.PageStop;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * J1: a notification tap starts StartActivity; its create gets as far as its layout, whose binding
 * tag is hidden (README). Its setupViews (run here as onCreate would) takes the tap's action, finds
 * no network (the connectivity service's name is hidden) so keeps the shortest splash, and, with
 * consent not required, shows the progress. The routing after the splash is StartViewModelTest.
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
                .putExtra("", NotificationAction.PROFILE.code);
        StartActivity splash = PageStop.start(StartActivity.class, tap);
        splash.setupViews();
        ShadowLooper.idleMainLooper();
        StartViewModel vm = (StartViewModel) splash.viewModel;
        assertEquals(NotificationAction.PROFILE.code, vm.getScreenType());
        assertEquals(vm.getMinDurationMillis(), vm.getTimeoutMillis());
        assertEquals(Boolean.TRUE, vm.progressVisible.getValue());
    }
}
