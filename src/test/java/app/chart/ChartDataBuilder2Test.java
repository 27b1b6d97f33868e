/*
 * Checks that ChartDataBuilder2 groups per-day totals by their Period into one bar series each,
 * adds a label series after them, and passes the finished list to the TranscoderRegistry it was
 * given. Each test builds the input list, calls build once and reads entry counts and y values
 * back.
 */
package app.chart;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.binding2.AppContextHolder;
import app.chart.data.BarSeries;
import app.model2.ChartLabel;
import java.util.Arrays;
import java.util.List;
import model.Period;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J17: the daily-total bars split into days below the target and days that reached it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartDataBuilder2Test {

    @Before
    public void holdContext() {
        // Every test sets the shared context holder first, as the app's start would, so any code
        // that reads through AppContextHolder finds a context.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void daysSplitByTargetAndTheRegistryKeepsTheSeries() {
        // Three days, 86,400,000 ms (one day) apart: 2000 and 1200 fall below the target, 3500
        // reached it, and the reached day sits between the two below-target days.
        List<ChartLabel> days = Arrays.asList(
                new ChartLabel(2000f, Period.BELOW_TARGET, 0L),
                new ChartLabel(3500f, Period.TARGET_REACHED, 86_400_000L),
                new ChartLabel(1200f, Period.BELOW_TARGET, 172_800_000L));
        TranscoderRegistry registry = new TranscoderRegistry();

        List<BarSeries> series = new ChartDataBuilder2(days, registry).build();

        assertEquals(3, series.size());
        assertEquals(2, series.get(0).getEntryCount());
        // 1200 is the third input but the second below-target day, so it lands at index 1 and days
        // keep their input order inside a series.
        assertEquals(1200f, series.get(0).getEntryForIndex(1).getY(), 0f);
        assertEquals(1, series.get(1).getEntryCount());
        assertEquals(3500f, series.get(1).getEntryForIndex(0).getY(), 0f);
        // The label bars stand 1.2 times above the highest day.
        assertEquals(4200f, series.get(2).getEntryForIndex(0).getY(), 0.01f);
        // The registry's items equal the list that build returned.
        assertEquals(series, registry.getItems());
    }

    @Test
    public void aSeriesWithoutDaysIsLeftOut() {
        // With only a reached-target day, the below-target series would be empty and is dropped,
        // leaving the reached series and the label series.
        List<BarSeries> series = new ChartDataBuilder2(
                Arrays.asList(new ChartLabel(3500f, Period.TARGET_REACHED, 0L)), new TranscoderRegistry()).build();
        assertEquals(2, series.size());
        assertEquals(1, series.get(0).getEntryCount());
    }
}
