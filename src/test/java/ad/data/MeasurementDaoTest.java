package ad.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.binding2.AppContextHolder;
import app.session.SessionHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Ads: the request throttle. The first call of a key passes at once; a second call within the
 * interval waits the rest of it, 1 s while no bidding rule is stored (the ad helper database that
 * would hold the rule is not opened: the app's start stops at its hidden name); keys are apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementDaoTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void secondCallWaitsTheRestOfOneSecondWithoutRule() {
        assertNull(SessionHolder.instance.getValue().settingsDao);
        MeasurementDao throttle = new MeasurementDao();
        assertEquals(0L, throttle.getThrottleDelay("banner"));
        long wait = throttle.getThrottleDelay("banner");
        assertTrue("waited " + wait, wait > 900L && wait <= 1000L);
        assertEquals(0L, throttle.getThrottleDelay("native"));
    }
}
