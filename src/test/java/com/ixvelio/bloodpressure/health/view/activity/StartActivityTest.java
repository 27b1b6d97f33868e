package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui2.PageStop;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import app.binding.ProgressBarBinding;
import app.binding2.AppContextHolder;
import app.model2.AppConstants;
import app.model2.LaunchRequest;
import app.model2.NotificationAction;
import app.viewmodel.SettingsViewModel;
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
 * consent not required, shows the progress. Once the screen is started, its observers run the
 * progress animation; the animation's end (the opening ad's load finishes it at once) turns the
 * view model's loading false, and the screen's observer of it routes on (navigateNext) with the
 * tap's action. The first-run flag and the consent flag share the hidden preference key "", which
 * setupViews clears, so the route is MainActivity unless the flag is set again before the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static StartActivity splash(NotificationAction tapped) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("", tapped.code);
        StartActivity splash = PageStop.start(StartActivity.class, tap);
        splash.setupViews();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    /** The screen is started, as Android goes on after its create; its observers run the splash. */
    private static LaunchRequest runToTheEnd(StartActivity splash) {
        StartViewModel vm = (StartViewModel) splash.viewModel;
        assertEquals(null, vm.loading.getValue());
        ((LifecycleRegistry) splash.getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(100), vm.progress.getValue());
        assertEquals(Boolean.FALSE, vm.loading.getValue());
        return (LaunchRequest) vm.eventLiveData.getValue();
    }

    @Test
    public void theSplashsEndRoutesOnWithTheTappedAction() {
        StartActivity splash = splash(NotificationAction.PROFILE);
        StartViewModel vm = (StartViewModel) splash.viewModel;
        assertEquals(NotificationAction.PROFILE.code, vm.getScreenType());
        assertEquals(vm.getMinDurationMillis(), vm.getTimeoutMillis());
        assertEquals(Boolean.TRUE, vm.progressVisible.getValue());

        LaunchRequest next = runToTheEnd(splash);
        assertEquals(MainActivity.class, next.getTarget());
        assertTrue(next.getFinishOnResult());
        assertEquals(NotificationAction.PROFILE.code, next.getIntent().getIntExtra("", -1));
    }

    @Test
    public void aFirstRunGoesToTheLanguagePageAndPushFiveInTheAlternateLanguageAsPushEight() {
        StartActivity splash = splash(NotificationAction.PUSH_5);
        new SettingsViewModel().getPreference().save(true);
        ((StartViewModel) splash.viewModel).setLanguage(AppConstants.ALTERNATE.code);

        LaunchRequest next = runToTheEnd(splash);
        assertEquals(LanguageSettingsActivity.class, next.getTarget());
        assertTrue(next.getFinishOnResult());
        assertEquals(NotificationAction.PUSH_8.code, next.getIntent().getIntExtra("", -1));
    }

    /**
     * The splash's layout, bound by ProgressBarBinding as the mapper would past the hidden root tag:
     * hidden while the progress is not to show, shown once setupViews (consent not required) shows it.
     */
    @Test
    public void theSplashsLayoutShowsWithItsProgress() throws Exception {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("", NotificationAction.PROFILE.code);
        StartActivity splash = PageStop.start(StartActivity.class, tap);
        ProgressBarBinding page = PageStop.bound(splash, ProgressBarBinding.class, 5, ProgressBarBinding.sViewsWithIds);
        assertEquals(View.INVISIBLE, page.rootLayout.getVisibility());

        splash.setupViews();
        ((LifecycleRegistry) splash.getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        ShadowLooper.idleMainLooper();
        page.executePendingBindings(); // the page's next frame (its root is not on a window here)
        assertEquals(Boolean.TRUE, ((StartViewModel) splash.viewModel).progressVisible.getValue());
        assertEquals(View.VISIBLE, page.rootLayout.getVisibility());
    }
}
