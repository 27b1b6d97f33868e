package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.HiddenDatabase;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.binding.CardBinding;
import app.binding.ChartsBinding;
import app.binding.SelectableItemBinding;
import app.binding.WaterCupBinding;
import app.binding2.AppContextHolder;
import app.chart.ActivityStack;
import app.extras.Extras;
import app.model2.ConfigRecord;
import app.model2.LaunchRequest;
import app.ui.DashboardFragment;
import app.ui2.PageStop;
import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.InformationActivity;
import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;
import events.ActivityCallbacks;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J15: log a drink on WaterRecordActivity. Its create stops at its layout binding's hidden root
 * tag; here the page goes on to resumed, its layout is bound by WaterCupBinding as the mapper
 * would past the tag and setupViews runs as onCreate would (a new drink). The cups' custom cell
 * opens the amount dialog; a typed amount fills the cup in proportion to 500 ml and labels it; the
 * page's save button runs StepChangedJob, which stamps the drink's time for the insert and stops
 * at the health database's hidden name, so the result page is not reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void customAmountFillsTheCupAndTheSaveStopsAtTheDatabase() throws Exception {
        WaterRecordActivity screen = PageStop.resumed(WaterRecordActivity.class, new Intent());
        ResultViewModel vm = (ResultViewModel) screen.viewModel;
        WaterCupBinding page = PageStop.bound(screen, WaterCupBinding.class, 9, WaterCupBinding.viewIdMap);
        screen.setupViews();
        ShadowLooper.idleMainLooper();
        page.executePendingBindings(); // the page's next frame (its root is not on a window here)

        int custom = ((List<?>) vm.messageLiveData.getValue()).size() - 1;
        ((SelectableItemBinding) PageStop.row(page.recycler, custom).binding).nameText.performClick();
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        DialogFragment amount = (DialogFragment) shown.get(shown.size() - 1);
        ((EditText) amount.requireView().findViewById(R.id.editText)).setText("350");
        amount.requireView().findViewById(R.id.btnOpenGplay).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(70, (int) vm.stepLiveData.getValue());
        assertTrue(vm.labelLiveData.getValue().startsWith("350"));

        Throwable[] stop = HiddenDatabase.catchOnThread();
        try {
            page.button.performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        HiddenDatabase.assertStoppedAtName(stop[0], null);
        assertEquals(350, vm.dataLiveData.getValue().priority);
        assertTrue(vm.dataLiveData.getValue().elapsed > 0); // stamped by the insert
        assertFalse(vm.getLoadingLiveData().getValue());
    }

    /**
     * The result page the save opens (DashboardFragment, its layout bound by ChartsBinding past the
     * hidden root tag): its card list shows the view model's knowledge cards (nothing in the tree
     * fills them for this page, so the test gives one), and a tapped card opens its article.
     */
    @Test
    public void resultPageCardOpensItsArticle() throws Exception {
        DashboardFragment fragment = new DashboardFragment();
        DashboardViewModel vm = new DashboardViewModel();
        ChartsBinding page = PageStop.layout(AppContextHolder.appContext, R.layout.fragment_dashboard, ChartsBinding.class, 22,
                ChartsBinding.IDS, 13, 2131559044);
        page.setVariable(11, vm);
        fragment.binding = page;
        fragment.viewModel = vm;
        fragment.setupViews();
        ConfigRecord card = new ConfigRecord(1, "card", 0, "", 0, 0, 0);
        vm.listData.setValue(List.of(card));
        page.executePendingBindings();

        ((CardBinding) PageStop.row(page.recordsList, 0).binding).mboundView0.performClick();
        ShadowLooper.idleMainLooper();
        LaunchRequest launch = (LaunchRequest) vm.eventLiveData.getValue();
        assertEquals(InformationActivity.class, launch.getTarget());
        assertEquals(card, launch.getIntent().getSerializableExtra(""));
    }

    /**
     * The water page turned (a configuration change recreates it, as ActivityController.recreate
     * does): the instance it destroys leaves the open activities' stack, which the app's activity
     * callbacks (registered as BloodPressure.onCreate registers them) and BindingActivity both fill.
     * The page and its new instance stop at the hidden root tag of the layout's binding.
     */
    @Test
    public void aTurnedPageLeavesTheActivityStack() {
        ActivityStack holder = Extras.activityStack();
        Stack<Activity> kept = holder.getActivityStack();
        Stack<Activity> open = new Stack<>();
        holder.setActivityStack(open);
        try {
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityCallbacks(0));
            ActivityController<WaterRecordActivity> page = Robolectric.buildActivity(WaterRecordActivity.class, new Intent());
            assertThrows(IllegalArgumentException.class, page::create);
            WaterRecordActivity turned = page.get();
            page.start().resume();
            assertTrue(open.contains(turned));

            assertThrows(IllegalArgumentException.class, page::recreate);
            assertTrue(turned.isDestroyed());
            assertFalse(open.contains(turned));
            assertTrue(open.contains(page.get()));
        } finally {
            holder.setActivityStack(kept);
        }
    }
}
