package app.viewmodel;

import static org.junit.Assert.assertThrows;

import app.HiddenDatabase;
import android.app.Application;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.ui2.PageStop;
import com.ixvelio.bloodpressure.health.view.activity.TargetRangeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J11: the target-range screen stops at its layout's hidden root tag; the view model it takes next
 * reads the ranges' live list from the health DB as it is made and stops at the DB's hidden name, so
 * the list's rows (PickerAdapter mode 3, RangeItemBinding) get no range to show or edit.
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
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TargetRangeActivity.class);
        HiddenDatabase.assertStoppedAtName(
                assertThrows(Throwable.class, () -> PageStop.start(TargetRangeActivity.class, open)), PreferenceViewModel.class);
    }
}
