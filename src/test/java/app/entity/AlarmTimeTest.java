package app.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J19: a reminder row shows its alarm's hour and minute as two digits each. */
public class AlarmTimeTest {

    @Test
    public void singleDigitsArePaddedAndTwoDigitsKept() {
        AlarmTime morning = new AlarmTime(1L, 7, 5, true, true, false, 0, 0L);
        assertEquals("07", morning.getHourText());
        assertEquals("05", morning.getMinuteText());
        AlarmTime evening = new AlarmTime(2L, 20, 45, true, true, false, 0, 0L);
        assertEquals("20", evening.getHourText());
        assertEquals("45", evening.getMinuteText());
        assertEquals(20 * 60 + 45, evening.getTotalMinutes());
    }
}
