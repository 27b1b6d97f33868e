package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.HiddenDatabase;
import android.app.Application;
import android.view.LayoutInflater;
import app.binding.ImageItemBinding;
import app.binding.ListItemBindingImpl;
import app.ui.MenuFragment;
import app.ui2.PageStop;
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
 * J8: a health-knowledge tile of the menu grid opens its article page. MenuFragment's layout stops
 * at its hidden root tag, so the grid is that layout bound by ListItemBindingImpl as the mapper builds
 * it past the tag; the fragment makes the tiles and the grid's adapter, whose rows stop at their own
 * hidden root tag and are past it ImageItemBinding rows. A tap on a row posts the launch of
 * InformationActivity with its tile; the page (its binding stops at a hidden root tag too, so
 * setupViews runs with the view model BindingActivity.onCreate would give it) reads the app settings
 * from the health DB first and stops at the DB's hidden name.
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
        Application app = RuntimeEnvironment.getApplication();
        MenuFragment fragment = new MenuFragment();
        BaseChartViewModel menu = new BaseChartViewModel();
        ListItemBindingImpl grid = new ListItemBindingImpl(LayoutInflater.from(app).inflate(R.layout.fragment_menu, null), null);
        grid.setVariable(11, menu);
        fragment.binding = grid;
        fragment.viewModel = menu;
        fragment.setupViews();
        grid.executePendingBindings();

        String title = app.getResources().getStringArray(R.array.home_item_titles)[1];
        ConfigRecord tile = menu.listData.getValue().stream().filter(t -> t.label.equals(title)).findFirst().get();
        int position = menu.listData.getValue().indexOf(tile);
        ImageItemBinding row = (ImageItemBinding) PageStop.row(grid.recyclerView, position).binding;
        assertEquals(title, row.title.getText().toString());
        row.mboundView0.performClick();
        ShadowLooper.idleMainLooper();

        LaunchRequest launch = (LaunchRequest) menu.eventLiveData.getValue();
        assertEquals(InformationActivity.class, launch.getTarget());
        assertEquals(tile, launch.getIntent().getSerializableExtra(""));

        InformationActivity page = Robolectric.buildActivity(InformationActivity.class, launch.getIntent()).get();
        page.viewModel = new InformationViewModel();
        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, page::setupViews), InformationActivity.class);
        assertNull(page.viewModel.titlesLiveData.getValue());
    }
}
