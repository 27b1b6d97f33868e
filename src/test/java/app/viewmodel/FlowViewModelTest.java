package app.viewmodel;

import app.HiddenDatabase;
import android.app.Application;
import app.binding2.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J16: the water history's view model pages the stored drinks from the water DAO as it is made,
 * and stops there at the health database's hidden name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowViewModelTest {

    @Test
    public void historyStopsAtTheHiddenDatabaseName() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        HiddenDatabase.assertStopsAtName(FlowViewModel::new);
    }
}
