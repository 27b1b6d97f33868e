/*
 * Drives ReminderScheduler's companion with plans made by the plan helper: isDueOn against single
 * days of June 2025, and buildItems against a plan holding two dose times. Every plan runs from 2
 * to 15 June, so the day number alone selects in-range and out-of-range cases for each repeat
 * code.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.entity.AlarmTime;
import app.entity.MeasurementRecord;
import app.entity.RecordInfo;
import app.model2.Category;
import app.model2.MutableState;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;

/**
 * J18: which days a medication plan has doses (its repeat code between its first and last day),
 * and the day's doses built from a plan, as the schedule page and the dose alarms get them.
 */
public class ReminderSchedulerTest {

    private static long day(int dayOfJune) {
        Calendar cal = Calendar.getInstance();
        // clear zeroes every field, time of day included, so each day is local midnight; without
        // it the current time would leak into the millis and skew comparisons with the plan's
        // first and last day.
        cal.clear();
        cal.set(2025, Calendar.JUNE, dayOfJune); // 2 June 2025 is a Monday
        return cal.getTimeInMillis();
    }

    private static MeasurementRecord plan(int repeat, AlarmTime... times) {
        // Every plan has id 77, the name "Aspirin", first day 2 June and last day 15 June; only
        // the repeat code and the dose times change.
        RecordInfo info = new RecordInfo(77L, 77L, "Aspirin", 2, 1, "after meals", repeat, day(2), day(15));
        return new MeasurementRecord(info, Arrays.asList(times));
    }

    private static boolean due(int repeat, int dayOfJune) {
        return ReminderScheduler.Companion.isDueOn(plan(repeat), day(dayOfJune));
    }

    @Test
    public void planIsDueByItsRepeatCodeOnlyBetweenItsFirstAndLastDay() {
        assertTrue(due(Category.DAILY.value, 2));
        assertTrue(due(Category.DAILY.value, 15));
        // Both ends are inclusive: days 2 and 15 are due, days 1 and 16 are not.
        assertFalse(due(Category.DAILY.value, 1));
        assertFalse(due(Category.DAILY.value, 16));

        // Counted from the first day: day 2 (offset 0) and day 4 (offset 2) are due, day 3 (offset
        // 1) is not.
        assertTrue(due(Category.EVERY_OTHER_DAY.value, 2));
        assertFalse(due(Category.EVERY_OTHER_DAY.value, 3));
        assertTrue(due(Category.EVERY_OTHER_DAY.value, 4));

        assertTrue(due(Category.WEEKDAYS.value, 6));  // Friday
        assertFalse(due(Category.WEEKDAYS.value, 7)); // Saturday
        assertTrue(due(Category.WEEKENDS.value, 8));  // Sunday
        assertFalse(due(Category.WEEKENDS.value, 9)); // Monday

        // 9 matches no Category value, so the plan is not due even on its first day.
        assertFalse(due(9, 2));
    }

    @Test
    public void eachDoseTimeOfAPlanBecomesOneNumberedDose() {
        AlarmTime morning = new AlarmTime(8, 0, false, 0, 249);
        AlarmTime evening = new AlarmTime(20, 15, false, 0, 249);
        // The two doses follow the order of the plan's times, so index 1 holds the evening dose.
        List<MutableState> doses = ReminderScheduler.Companion.buildItems(plan(Category.DAILY.value, morning, evening));
        assertEquals(2, doses.size());
        MutableState second = doses.get(1);
        assertEquals(evening, second.policy);
        // The dose takes its id and name from the plan's RecordInfo.
        assertEquals(77L, second.timestamp);
        assertEquals("Aspirin", second.token);
        assertEquals(2, second.retryCount);
        assertEquals(2, second.flags);
    }
}
