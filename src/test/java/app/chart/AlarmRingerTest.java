package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import app.binding2.AppContextHolder;
import app.entity.AlarmTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J19: setting the user's 21:30 reminder takes back its pending alarm and then asks for the
 * alarm service to set the next ring; the service's name is a hidden string (""), so the system
 * hands no service and no alarm is set (the job stops there, quietly, as the code catches it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmRingerTest {

    @Test
    public void reminderAlarmStopsAtTheHiddenAlarmServiceName() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> asked = new ArrayList<>();
        AppContextHolder.appContext = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                asked.add(name);
                return super.getSystemService(name);
            }
        };
        assertNull(app.getSystemService(""));

        try {
            AlarmRinger.Companion.scheduleAlarm(new AlarmTime(3L, 21, 30, true, true, false, 0, 0L));
        } finally {
            AppContextHolder.appContext = app;
        }

        assertEquals(Arrays.asList("", ""), asked);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
