package app.receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.bloodpressure.notification.ActionCode;
import app.chart.AlarmRinger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J18/J19: swiping away a reminder or dose notification (its delete intent carries the
 * notification's code; action and extra key are hidden strings, "") stops the ringing reminder;
 * swiping away a report notification leaves it as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderReceiverTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static boolean ringingAfterClosing(ActionCode closed) {
        AlarmRinger ringer = AlarmRinger.Companion.getPreferenceStore();
        ringer.setActive(true);
        new ReminderReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("").putExtra(ReminderReceiver.extraKey, closed.code));
        return ringer.getActive();
    }

    @Test
    public void closingAReminderStopsItsRingingButClosingAReportDoesNot() {
        assertFalse(ringingAfterClosing(ActionCode.MEASURE));
        assertFalse(ringingAfterClosing(ActionCode.TIMED));
        assertTrue(ringingAfterClosing(ActionCode.GENERAL));
        assertTrue(ringingAfterClosing(ActionCode.NOTIFICATION_SUMMARY));
    }
}
