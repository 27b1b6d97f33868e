package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.HiddenDatabase;
import app.binding.RecordBinding;
import app.binding2.AppContextHolder;
import app.binding2.StatusPresenter;
import app.entity.MeasurementEntity;
import app.model2.SeriesType;
import app.recycler.HeaderRowAdapter;
import app.ui2.PageStop;
import java.text.DateFormat;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J5 dashboard and J6 history: BloodPressureFragment's view model builds the readings' LiveData (chart,
 * rows, history button) and HistoryRecordActivity's counts the readings for its pager; both
 * stop at the health database's hidden name before the screens can show anything. The dashboard's
 * rows of the last readings (HeaderRowAdapter's rows, made through the mapper past their layout's
 * hidden root tag) show a reading's values, time and status; a reading with tags stops at the
 * same name, where the tags' names are read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void dashboardAndHistoryStopAtTheHiddenDatabaseName() {
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, HistoryViewModel::new), HistoryViewModel.class);
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, PagedListViewModel::new), PagedListViewModel.class);
    }

    @Test
    public void lastReadingsRowsShowValuesTimeAndStatus() {
        MeasurementEntity plain = new MeasurementEntity(7L, 1_700_000_000_000L, 150, 95, 70, SeriesType.STAGE_2.code, null);
        MeasurementEntity tagged = new MeasurementEntity(8L, 1_700_000_100_000L, 118, 76, 64, SeriesType.NORMAL.code, "1,3");
        // The home page's list, as BloodPressureFragment sets it up and its chartData observer fills it.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        HeaderRowAdapter rows = new HeaderRowAdapter(null);
        rows.setItems(Arrays.asList(plain, tagged));
        list.setAdapter(rows);

        RecordBinding first = (RecordBinding) PageStop.row(list, 0).binding;
        assertEquals("150", first.primaryValueText.getText().toString());
        assertEquals("95", first.secondaryValueText.getText().toString());
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(plain.date),
                first.displayText.getText().toString());
        assertEquals(StatusPresenter.createStatusInfo(SeriesType.STAGE_2.code).label, first.levelText.getText().toString());
        HiddenDatabase.assertStopsAtName(() -> PageStop.row(list, 1));
    }
}
