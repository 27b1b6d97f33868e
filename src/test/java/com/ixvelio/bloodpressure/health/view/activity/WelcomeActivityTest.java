package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ui2.PageStop;
import android.app.Application;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.model2.LaunchRequest;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.WelcomeViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J2: on the first run the unit page's openWelcome starts the guide (WelcomeActivity) with the
 * chosen unit; its create stops at its layout's hidden binding tag, its setupViews (run here as
 * onCreate would) takes the unit, and the guide's end starts MainActivity with it and closes.
 * Outside the first run openWelcome only closes the page. Extra keys are hidden (""). The glue
 * from the language screen to the unit page is not in the tree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static LaunchRequest openWelcome(boolean firstRun) {
        WelcomeViewModel unitPage = new WelcomeViewModel();
        unitPage.showWelcome = firstRun;
        unitPage.setPageIndex(1);
        unitPage.openWelcome();
        ShadowLooper.idleMainLooper();
        return (LaunchRequest) unitPage.eventLiveData.getValue();
    }

    @Test
    public void firstRunUnitPageOpensTheGuideWhichEndsOnMain() {
        LaunchRequest toGuide = openWelcome(true);
        assertEquals(WelcomeActivity.class, toGuide.getTarget());
        WelcomeActivity guide = PageStop.start(WelcomeActivity.class, toGuide.getIntent());
        guide.setupViews();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((SettingsViewModel) guide.viewModel).getUnitIndex());

        guide.navigateNext();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("", -1));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterTheUnitPageOnlyCloses() {
        LaunchRequest close = openWelcome(false);
        assertNull(close.getTarget());
        assertNull(close.getIntent());
        assertTrue(close.getFinishOnResult());
    }
}
