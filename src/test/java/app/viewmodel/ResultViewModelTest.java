package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.HiddenDatabase;
import android.app.Application;
import app.binding2.AppContextHolder;
import app.entity.Session;
import app.handlers.WaterRecordListener;
import com.ixvelio.bloodpressure.health.view.activity.WaterRecordActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J15: log a drink on WaterRecordActivity's view model. A custom amount fills the cup in
 * proportion to 500 ml and labels it; saving runs StepChangedJob, which stamps the drink's time for
 * the insert and stops at the health database's hidden name, so the result page is not reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void customAmountFillsTheCupAndTheSaveStopsAtTheDatabase() {
        ResultViewModel vm = new ResultViewModel();
        vm.dataLiveData.setValue(new Session()); // a new drink, as the activity starts it
        WaterRecordActivity screen = new WaterRecordActivity();
        screen.viewModel = vm;
        WaterRecordListener dialogs = new WaterRecordListener(screen);

        dialogs.setAmount("350");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(70, (int) vm.stepLiveData.getValue());
        assertTrue(vm.labelLiveData.getValue().startsWith("350"));

        Throwable[] stop = HiddenDatabase.catchOnThread();
        try {
            dialogs.onConfirm();
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        HiddenDatabase.assertStoppedAtName(stop[0], null);
        assertEquals(350, vm.dataLiveData.getValue().priority);
        assertTrue(vm.dataLiveData.getValue().elapsed > 0); // stamped by the insert
        assertFalse(vm.getLoadingLiveData().getValue());
    }
}
