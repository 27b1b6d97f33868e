/*
 * Exercises DayTracker's date check and its daily mark on the shared INSTANCE, then shows the rate
 * prompt in a bare FragmentActivity and clicks its main button. The first test depends on its
 * order: wasUpdatedToday must read false before incrementDailyCount runs, so a mark left by
 * earlier code in the same run would change the outcome. The second test reads the prompt's stored
 * flag before and after the click and takes the started intent from the application's Robolectric
 * shadow.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.binding2.AppContextHolder;
import app.dialog.DataUtils;
import app.dialog.TypeDialogFragment;
import com.ixvelio.bloodpressure.health.R;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J25: the day rule the rate prompt rests on (BloodPressureFragment, MenuFragment): a stored time counts
 * as today only on today's calendar date, and the day is "updated" once a reading was counted.
 * The prompt's main button marks it answered, closes it and opens the store page (hidden address
 * and action).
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
        // Yesterday differs from today by one day of the year.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertFalse(days.isSameDay(yesterday.getTimeInMillis()));
        // A year back has the same day of year but a different year, so it shows the check
        // compares the whole date and not just the day number.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertFalse(days.isSameDay(lastYear.getTimeInMillis()));

        // Must come before the increment: one counted reading is enough to mark the day.
        assertFalse(days.wasUpdatedToday());
        days.incrementDailyCount();
        assertTrue(days.wasUpdatedToday());
    }

    @Test
    public void ratePromptsMainButtonMarksItAnsweredAndOpensTheStore() {
        // setupActivity creates and resumes the host, so the prompt can be shown through its
        // fragment manager.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        TypeDialogFragment prompt = DataUtils.newDefaultFragment(TypeDialogFragment.companion);
        prompt.show(host.getSupportFragmentManager(), null);
        // show commits its transaction later, so the looper is idled to build the prompt's view
        // before it is read or clicked.
        ShadowLooper.idleMainLooper();
        assertFalse((Boolean) prompt.getPreference().load());

        prompt.requireView().findViewById(R.id.app_class_boost).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue((Boolean) prompt.getPreference().load());
        assertFalse(prompt.isAdded());
        // The store intent is read from the application's shadow; its action and data are both the
        // empty string here, and it must carry FLAG_ACTIVITY_NEW_TASK.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("", opened.getAction());
        assertEquals("", opened.getDataString());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
