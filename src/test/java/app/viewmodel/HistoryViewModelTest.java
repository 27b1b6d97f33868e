package app.viewmodel;

import static org.junit.Assert.assertThrows;

import android.app.Application;
import app.HiddenDatabase;
import app.binding2.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J5 dashboard and J6 history: HomeFragment2's view model builds the readings' LiveData (chart,
 * rows, history button) and HistoryRecordActivity's counts the readings for its pager; both
 * stop at the health database's hidden name before the screens can show anything.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryViewModelTest {

    @Test
    public void dashboardAndHistoryStopAtTheHiddenDatabaseName() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, HistoryViewModel::new), HistoryViewModel.class);
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, PagedListViewModel::new), PagedListViewModel.class);
    }
}
