/*
 * Drives the record screen's three wheel listeners directly and checks how each pick reclassifies
 * the reading. The helper pick turns a value string into its index in the wheel's option list and
 * fires that wheel's listener. It then checks that the category the screen exposes matches the
 * stored one. Each pick changes one value and keeps the other from earlier picks, so the order of
 * the calls is what builds each pair.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.binding.WheelSettingsBinding;
import app.binding2.AppContextHolder;
import app.model2.SeriesType;
import app.viewmodel.RecordOwner;
import com.ixvelio.bloodpressure.health.common.widget.wheel.Wheel3DView;
import com.ixvelio.bloodpressure.health.view.activity.RecordActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J3: the record screen's wheels (systolic, diastolic, pulse; the listeners the screen sets on
 * them) set the reading, which is classified again from both values: the matching category of
 * highest priority wins. The screen is opened as in RecordActionHandlerTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerValueListenerTest {

    /**
     * The value must be in entries; the returned category lets the caller check the classification
     * for the current pair of values.
     */
    private static SeriesType pick(RecordOwner owner, Wheel3DView wheel, java.util.List<String> entries, String value) {
        wheel.getOnWheelChangedListener().onItemChanged(entries.indexOf(value));
        SeriesType shown = owner.adSlotKey.getValue().getOwner();
        assertEquals(shown.code, owner.measurement.category);
        return shown;
    }

    @Test
    public void eachWheelSetsItsValueAndTheReadingIsClassifiedAgain() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        RecordActivity screen = RecordActionHandlerTest.recordScreen(null);
        RecordOwner owner = screen.viewModel;
        WheelSettingsBinding form = RecordActionHandlerTest.form(screen);
        // The wheels keep their binding names: secondWheel takes systolic, hourWheel diastolic and
        // minuteWheel pulse, as the last three assertions confirm.
        Wheel3DView sys = form.secondWheel, dia = form.hourWheel, pulse = form.minuteWheel;
        java.util.List<String> values = owner.valueOptions;
        // Only systolic is set here, so no category is checked until diastolic follows.
        pick(owner, sys, values, "119");
        assertEquals(SeriesType.NORMAL, pick(owner, dia, values, "79"));
        assertEquals(SeriesType.PRE_HIGH, pick(owner, sys, values, "125"));
        // Diastolic 80 with systolic 125 gives STAGE_1; the systolic picks that follow all pair
        // with this 80.
        assertEquals(SeriesType.STAGE_1, pick(owner, dia, values, "80"));
        assertEquals(SeriesType.STAGE_2, pick(owner, sys, values, "140"));
        assertEquals(SeriesType.WHITE_COAT, pick(owner, sys, values, "181"));
        assertEquals(SeriesType.STAGE_2, pick(owner, sys, values, "150"));
        assertEquals(SeriesType.STAGE_2, pick(owner, dia, values, "120"));
        assertEquals(SeriesType.WHITE_COAT, pick(owner, dia, values, "121"));
        // Systolic drops to 85 while diastolic is still 121, so the result is checked only after
        // diastolic 70.
        pick(owner, sys, values, "85");
        assertEquals(SeriesType.MASKED, pick(owner, dia, values, "70"));
        // Changing pulse leaves the 85/70 reading as MASKED.
        assertEquals(SeriesType.MASKED, pick(owner, pulse, owner.pulseOptions, "64"));
        assertEquals(85, owner.measurement.systolic);
        assertEquals(70, owner.measurement.diastolic);
        assertEquals(64, owner.measurement.pulse);
    }
}
