package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import app.binding2.AppContextHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J29: which params an analytics event carries. The param names (type, from, to) are hidden
 * strings, so all of them arrive under the one empty name and the value put last is the one sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsLoggerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void eventParamsShareTheHiddenNameAndTheLastPutIsSent() throws Exception {
        AnalyticsLogger.logWithType("j29_type", EventCategory.DEFAULT, EventAction.DEFAULT, EventType.WEEK);
        assertParams("j29_type", EventType.WEEK.value);

        // type first, then from: the label (from) is what arrives
        AnalyticsLogger.logWithParams("j29_params", EventCategory.DEFAULT, EventAction.DEFAULT,
                EventType.MONTH, EventLabel.HOME, null);
        assertParams("j29_params", EventLabel.HOME.value);

        // from first, then to: the target (to) is what arrives
        AnalyticsLogger.logWithFromAndTo("j29_to", EventCategory.DEFAULT, EventAction.DEFAULT,
                EventLabel.HOME, EventType.DAY);
        assertParams("j29_to", EventType.DAY.value);
    }

    private static void assertParams(String event, String sent) throws Exception {
        Bundle params = LoggedEvents.lastParams(event);
        assertEquals(1, params.size());
        assertEquals(sent, params.getString(""));
    }
}
