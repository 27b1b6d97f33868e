package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import androidx.activity.result.ActivityResult;
import app.binding2.AppContextHolder;
import app.entity.BodyMetrics;
import app.handlers.PickerSelectionListener;
import app.model2.LaunchRequest;
import app.ui2.PageStop;
import bmi.BmiLevelInfo;
import com.ixvelio.bloodpressure.health.view.activity.BmiRecordActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J13: a new BMI reading on BmiRecordActivity. Its create stops at the binding's hidden root tag
 * (PageStop), so its setupViews runs as onCreate goes on: a new reading of 80 kg and 175 cm, the
 * wheels' listeners and the observer of the save flag. The weight and height wheels (1..300) set
 * the reading, whose BMI falls in its level; the save flag (the save button's binding posts it)
 * shows the loading dialog on its own layout, and the end of its animation hands the reading back
 * as RESULT_OK for ChartFragment's result callback. Robolectric's windows never become visible,
 * so the system's animations are off here and the animation ends as soon as it starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void wheelsSetTheReadingAndTheSaveReturnsItAfterTheLoadingDialog() throws InterruptedException {
        BmiRecordActivity page = PageStop.resumed(BmiRecordActivity.class, new Intent());
        page.setupViews();
        ShadowLooper.idleMainLooper();
        PickerViewModel vm = (PickerViewModel) page.viewModel;
        assertEquals(300, vm.firstColumn.size());
        assertEquals(80, vm.selectedResult.getValue().weightKg);

        new PickerSelectionListener(vm, 0).onItemChanged(89);   // weight wheel on "90"
        new PickerSelectionListener(vm, 1).onItemChanged(179);  // height wheel on "180"

        BodyMetrics reading = vm.selectedResult.getValue();
        assertEquals(90, reading.weightKg);
        assertEquals(180, reading.heightCm);
        assertEquals(27.78f, reading.getBmi(), 0.05f);
        assertEquals(BmiLevelInfo.OVERWEIGHT, reading.getCategory());

        Settings.Global.putFloat(page.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        vm.saved.setValue(true);
        for (int i = 0; i < 500 && vm.eventLiveData.getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ActivityResult result = ((LaunchRequest) vm.eventLiveData.getValue()).getResult();
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(reading, result.getData().getSerializableExtra(""));
        assertEquals(0, page.getSupportFragmentManager().getFragments().size());
    }
}
