package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import app.HiddenDatabase;
import app.binding.MeasureDetailBinding;
import app.binding2.AppContextHolder;
import app.entity.BodyMetrics;
import app.ui2.PageStop;
import bmi.BmiLevelInfo;
import com.ixvelio.bloodpressure.health.common.widget.wheel.Wheel3DView;
import com.ixvelio.bloodpressure.health.view.activity.BmiRecordActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J13: a new BMI reading on BmiRecordActivity. Its create stops at its layout binding's hidden root
 * tag; here the page goes on to resumed, its layout is bound by MeasureDetailBinding as the mapper
 * would past the hidden names, and setupViews runs as onCreate would: a new reading of 80 kg and
 * 175 cm, on the weight and height wheels (1..300). Dragging the wheels sets the reading, whose BMI
 * falls in its level, shown on the page; the page's save button stores the reading and stops at the
 * health database's hidden name, before the saved flag that would show the loading dialog and
 * return the reading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    /** A finger drags the wheel up by rows. */
    private static void drag(Wheel3DView wheel, int rows) {
        float up = -rows * wheel.getMItemHeight();
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, up, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, up, 0));
    }

    private static MeasureDetailBinding page(BmiRecordActivity screen) throws Exception {
        MeasureDetailBinding page = PageStop.bound(screen, MeasureDetailBinding.class, 22,
                MeasureDetailBinding.viewIdMap, 11, 2131558847);
        screen.setupViews();
        ShadowLooper.idleMainLooper();
        page.executePendingBindings(); // the page's next frame (its root is not on a window here)
        return page;
    }

    @Test
    public void wheelsSetTheReadingAndTheSaveStopsAtTheDatabase() throws Exception {
        BmiRecordActivity screen = PageStop.resumed(BmiRecordActivity.class, new Intent());
        MeasureDetailBinding page = page(screen);
        PickerViewModel vm = (PickerViewModel) screen.viewModel;

        drag(page.wheelMinute, 10); // weight 80 -> 90
        drag(page.wheelHour, 5);    // height 175 -> 180
        page.executePendingBindings();
        BodyMetrics reading = vm.selectedResult.getValue();
        assertEquals(90, reading.weightKg);
        assertEquals(180, reading.heightCm);
        assertEquals(27.78f, reading.getBmi(), 0.05f);
        assertEquals(BmiLevelInfo.OVERWEIGHT.getLabel(), page.marqueeText.getText().toString());

        HiddenDatabase.assertStoppedAtName(assertThrows(Throwable.class, page.confirmButton::performClick),
                MeasureDetailBinding.class);
    }

    /** While the finger still holds the wheel 1.6 rows up, the reading is the nearest row's. */
    @Test
    public void midDragTheReadingIsTheNearestRow() throws Exception {
        BmiRecordActivity screen = PageStop.resumed(BmiRecordActivity.class, new Intent());
        Wheel3DView weight = page(screen).wheelMinute;
        weight.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        weight.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, -1.6f * weight.getMItemHeight(), 0));
        assertEquals(82, ((PickerViewModel) screen.viewModel).selectedResult.getValue().weightKg);
    }
}
