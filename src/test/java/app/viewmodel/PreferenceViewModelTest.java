package app.viewmodel;

import static org.junit.Assert.assertThrows;

import app.HiddenDatabase;
import android.app.Application;
import app.binding2.AppContextHolder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J11: the target-range screen's view model reads the ranges' live list from the health DB as it
 * is made, and stops at the DB's hidden name, so TargetRangeActivity gets no list to edit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void rangeListStopsAtTheHiddenDbName() {
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, PreferenceViewModel::new), PreferenceViewModel.class);
    }
}
