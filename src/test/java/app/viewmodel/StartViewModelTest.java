package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.binding2.AppContextHolder;
import app.model2.AppConstants;
import app.model2.LaunchRequest;
import app.model2.NotificationAction;
import com.ixvelio.bloodpressure.health.view.activity.LanguageSettingsActivity;
import com.ixvelio.bloodpressure.health.view.activity.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J1: after the splash, navigateNext sends the first run to the language screen and later starts
 * to MainActivity, closing the splash and handing on the notification action that opened the app
 * (PUSH_5 in the alternate language as PUSH_8). Extra and preference keys are hidden (""), so the
 * action is read under "" and the first-run flag is the one the guide clears.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static LaunchRequest route(NotificationAction opened, AppConstants language) {
        StartViewModel vm = new StartViewModel();
        vm.setScreenType(opened.code);
        vm.setLanguage(language.code);
        vm.navigateNext();
        ShadowLooper.idleMainLooper();
        return (LaunchRequest) vm.eventLiveData.getValue();
    }

    @Test
    public void firstRunGoesToTheLanguageScreenLaterOnesToMainWithTheAction() {
        LaunchRequest first = route(NotificationAction.HISTORY, AppConstants.DEFAULT);
        assertEquals(LanguageSettingsActivity.class, first.getTarget());
        assertTrue(first.getFinishOnResult());
        assertEquals(NotificationAction.HISTORY.code, first.getIntent().getIntExtra("", -1));

        new SettingsViewModel().getPreference().save(false);
        LaunchRequest later = route(NotificationAction.PROFILE, AppConstants.DEFAULT);
        assertEquals(MainActivity.class, later.getTarget());
        assertTrue(later.getFinishOnResult());
        assertEquals(NotificationAction.PROFILE.code, later.getIntent().getIntExtra("", -1));
    }

    @Test
    public void pushFiveInTheAlternateLanguageOpensAsPushEight() {
        assertEquals(NotificationAction.PUSH_8.code,
                route(NotificationAction.PUSH_5, AppConstants.ALTERNATE).getIntent().getIntExtra("", -1));
        assertEquals(NotificationAction.PUSH_5.code,
                route(NotificationAction.PUSH_5, AppConstants.DEFAULT).getIntent().getIntExtra("", -1));
        assertEquals(NotificationAction.PUSH_6.code,
                route(NotificationAction.PUSH_6, AppConstants.ALTERNATE).getIntent().getIntExtra("", -1));
    }
}
