package app.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import ads.FullScreenCallback;
import ads.InterstitialAdProvider;
import app.ad.model.AdUnitInfo;
import app.binding2.AppContextHolder;
import app.ui.TaskDispatcher;
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Ads (record screen, J-save of a BP reading): with an interstitial pending, the save action shows
 * it instead of saving; when the SDK's callback reports the dismissal, the placement's listener
 * hands on to the screen's own next step (onCloseRequested, the screen finishes). The activity is
 * not created: its toolbar does not inflate under this build (NoSuchFieldError
 * ColorStateListItem_android_lStar). The placement is not loaded: its load needs the app
 * component's application, set only after the app's start, which stops at the hidden health DB
 * name (the dismissal's removeKey reaches that same stop on its IO coroutine).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordActionHandlerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void dismissedInterstitialHandsOnToTheScreen() {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).get();
        AdUnitInfo unit = new AdUnitInfo(1L, "record", 1, "interstitial", "admob", "interstitial", 0, 0, 5, 0, null);
        TaskDispatcher dispatcher = new TaskDispatcher(activity, "", 4);
        InterstitialAdProvider placement = new InterstitialAdProvider(unit, dispatcher);
        dispatcher.onPlacementLoaded(placement);
        placement.loadedAt = System.currentTimeMillis();
        new RecordActionHandler(activity, 1).perform();
        assertTrue(placement.attached);
        assertFalse(activity.isFinishing());
        new FullScreenCallback(placement, 1).onAdDismissedFullScreenContent();
        assertTrue(activity.isFinishing());
    }
}
