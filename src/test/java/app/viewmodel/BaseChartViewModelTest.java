package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.HiddenDatabase;
import android.app.Application;
import app.analytics.EventLabel;
import app.binding2.AppContextHolder;
import app.model2.ConfigRecord;
import app.model2.LaunchRequest;
import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J8: a health-knowledge tile of the menu grid opens its article page. The tap posts the launch
 * of InformationActivity with the tile; the page (its layout's binding stops at a hidden root tag,
 * so setupViews runs with the view model BindingActivity.onCreate would give it) reads the app
 * settings from the health DB first and stops at the DB's hidden name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseChartViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tappedTileOpensItsArticlePageWhichStopsAtTheHiddenDbName() {
        String title = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.home_item_titles)[1];
        ConfigRecord tile = new ConfigRecord(1, 0, title, 0, 0, 0, "", false, EventLabel.MENU.key);
        BaseChartViewModel menu = new BaseChartViewModel();

        menu.select(tile);
        ShadowLooper.idleMainLooper();

        LaunchRequest launch = (LaunchRequest) menu.eventLiveData.getValue();
        assertEquals(InformationActivity.class, launch.getTarget());
        assertEquals(tile, launch.getIntent().getSerializableExtra(""));

        InformationActivity page = Robolectric.buildActivity(InformationActivity.class, launch.getIntent()).get();
        page.viewModel = new SettingsViewModel2();
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, page::setupViews), InformationActivity.class);
        assertNull(page.viewModel.titlesLiveData.getValue());
    }
}
