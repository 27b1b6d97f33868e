package app.chart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.binding2.AppContextHolder;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J25: the day rule the rate prompt rests on (HomeFragment2, MenuFragment): a stored time counts
 * as today only on today's calendar date, and the day is "updated" once a reading was counted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DayTrackerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void onlyTodaysDateIsTheSameDayAndACountedReadingMarksIt() {
        DayTracker days = DayTracker.INSTANCE;
        assertTrue(days.isSameDay(System.currentTimeMillis()));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertFalse(days.isSameDay(yesterday.getTimeInMillis()));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertFalse(days.isSameDay(lastYear.getTimeInMillis()));

        assertFalse(days.wasUpdatedToday());
        days.incrementDailyCount();
        assertTrue(days.wasUpdatedToday());
    }
}
