package app.ads4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.ad.model.AdUnitInfo;
import app.binding2.AppContextHolder;
import app.binding2.PrefItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Ads: revenue tracking. Each impression's micros add to the running total until it reaches
 * 0.01 USD, which is reported and starts the total again; the day's total keeps adding up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRevenueTrackerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void runningTotalResetsAtOneCentDailyTotalAddsUp() {
        AdUnitInfo unit = new AdUnitInfo(1L, "home", 1, "banner", "admob", "banner", 0, 0, 0, 0, null);
        PrefItem total = new PrefItem("spAdValue", 0L, 1);
        PrefItem daily = new PrefItem("spAdValueV2", 0L, 1);
        AdRevenueTracker.recordAdRevenue(unit, 4000L);
        AdRevenueTracker.recordAdRevenue(unit, 4000L);
        assertEquals(8000L, total.load());
        AdRevenueTracker.recordAdRevenue(unit, 4000L);
        assertEquals(0L, total.load());
        assertEquals(12000L, AdRevenueTracker.getDailyValueMicros(daily));
    }
}
