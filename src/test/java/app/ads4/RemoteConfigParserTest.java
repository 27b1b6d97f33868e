package app.ads4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.ad.model.Region;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Ads: the ad switches of the remote config. A missing block leaves only the app-open ad on;
 * inside a block a missing appOpenAdSwitch still means on, the other switches off, and each
 * switch lands in its own field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigParserTest {

    private static void assertSwitches(Region r, int... expected) {
        assertEquals(expected[0], r.left);
        assertEquals(expected[1], r.top);
        assertEquals(expected[2], r.right);
        assertEquals(expected[3], r.bottom);
        assertEquals(expected[4], r.layer);
        assertEquals(expected[5], r.flags);
    }

    @Test
    public void switchBlockDefaultsAndFields() throws Exception {
        assertSwitches(RemoteConfigParser.INSTANCE.parseSwitchConfig(null), 1, 0, 0, 0, 0, 0);
        assertSwitches(RemoteConfigParser.INSTANCE.parseSwitchConfig(new JSONObject("{}")), 1, 0, 0, 0, 0, 0);
        JSONObject all = new JSONObject("{\"appOpenAdSwitch\":0,\"cBiddingSwitch\":1,\"cBiddingApiSwitch\":2,"
                + "\"cBiddingNativeSwitch\":3,\"cBiddingBannerSwitch\":4,\"cBiddingEstimateSwitch\":5}");
        assertSwitches(RemoteConfigParser.INSTANCE.parseSwitchConfig(all), 0, 1, 2, 3, 4, 5);
    }
}
