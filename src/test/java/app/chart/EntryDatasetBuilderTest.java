package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.HiddenDatabase;
import android.app.Application;
import app.binding2.AppContextHolder;
import app.chart.data.Entry;
import app.chart.render2.LabeledBarEntry;
import app.entity.BodyMetrics;
import app.viewmodel.TrendViewModel;
import java.util.Arrays;
import java.util.List;
import jjj.BarDataSet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J14: the BMI trend. The chart's view model opens the body-metrics DAO as it is made and stops
 * at the health database's hidden name. Its bar series: one per level, a date-label bar per day,
 * kept in the chart's formatter as RecordsListLoader keeps them, and a highlighted bar shows its
 * value (UpdateHighlightAction, as updateHighlight runs it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntryDatasetBuilderTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void trendViewModelStopsAtTheHiddenDatabaseName() {
        HiddenDatabase.assertStopsAtName(TrendViewModel::new);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void barsByLevelAndAHighlightedBarIsMarked() throws Exception {
        List<BodyMetrics> records = Arrays.asList(
                new BodyMetrics(0, 1L, 70, 0L, 175, 0L),            // 22.9 normal
                new BodyMetrics(0, 2L, 100, 86_400_000L, 175, 0L),  // 32.7 obese
                new BodyMetrics(0, 3L, 72, 172_800_000L, 175, 0L)); // 23.5 normal
        AxisLabelFormatter formatter = new AxisLabelFormatter();

        List<?> sets = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new EntryDatasetBuilder(records, formatter).build(c));
        assertEquals(3, sets.size());
        BarDataSet obese = (BarDataSet) sets.get(0);
        BarDataSet normal = (BarDataSet) sets.get(1);
        assertEquals(1, obese.getEntryCount());
        assertEquals(2, normal.getEntryCount());
        assertEquals(23.51f, normal.getEntryForIndex(1).getY(), 0.01f);

        formatter.setItems((List<BarDataSet>) sets);
        Object marked = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new UpdateHighlightAction(new Entry(1f, 32.7f), formatter, 0).invoke(c));
        assertEquals(sets, marked);
        assertTrue(((LabeledBarEntry) obese.getEntryForIndex(0)).visible);
        assertFalse(((LabeledBarEntry) normal.getEntryForIndex(0)).visible);
    }
}
