package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import androidx.activity.result.ActivityResult;
import app.binding2.AppContextHolder;
import app.entity.BodyMetrics;
import app.handlers.PickerSelectionListener;
import app.model2.LaunchRequest;
import app.model2.UnitSystem;
import bmi.BmiLevelInfo;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J13: a new BMI reading on BmiRecordActivity's view model. The weight and height wheels (1..300)
 * set the reading through the listeners the activity attaches, the reading's BMI falls in its
 * level, and confirming hands it back as RESULT_OK for ChartFragment's result callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void wheelsSetTheReadingAndConfirmReturnsIt() {
        PickerViewModel vm = new PickerViewModel();
        vm.initEntries();
        assertEquals(300, vm.firstColumn.size());
        // A new reading, as BmiRecordActivity starts it: 80 kg, 175 cm.
        vm.selectedResult.setValue(new BodyMetrics(UnitSystem.METRIC.code, 0L, 80, 1_000L, 175, 0L));

        new PickerSelectionListener(vm, 0).onItemChanged(89);   // weight wheel on "90"
        new PickerSelectionListener(vm, 1).onItemChanged(179);  // height wheel on "180"

        BodyMetrics reading = vm.selectedResult.getValue();
        assertEquals(90, reading.weightKg);
        assertEquals(180, reading.heightCm);
        assertEquals(27.78f, reading.getBmi(), 0.05f);
        assertEquals(BmiLevelInfo.OVERWEIGHT, reading.getCategory());

        vm.onConfirm(true);
        ShadowLooper.idleMainLooper();
        ActivityResult result = ((LaunchRequest) vm.eventLiveData.getValue()).getResult();
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(reading, result.getData().getSerializableExtra(""));
    }
}
