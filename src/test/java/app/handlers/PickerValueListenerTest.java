package app.handlers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.binding2.AppContextHolder;
import app.model2.SeriesType;
import app.viewmodel.RecordOwner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J3: the record screen's wheels (kind 0 systolic, 1 diastolic, 2 pulse) set the reading, which is
 * classified again from both values: the matching category of highest priority wins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerValueListenerTest {

    private static SeriesType pick(RecordOwner owner, int wheel, String value) {
        new PickerValueListener(owner, wheel)
                .onItemChanged((wheel == 2 ? owner.pulseOptions : owner.valueOptions).indexOf(value));
        SeriesType shown = owner.adSlotKey.getValue().getOwner();
        assertEquals(shown.code, owner.measurement.category);
        return shown;
    }

    @Test
    public void eachWheelSetsItsValueAndTheReadingIsClassifiedAgain() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        RecordOwner owner = new RecordOwner();
        pick(owner, 0, "119");
        assertEquals(SeriesType.NORMAL, pick(owner, 1, "79"));
        assertEquals(SeriesType.PRE_HIGH, pick(owner, 0, "125"));
        assertEquals(SeriesType.STAGE_1, pick(owner, 1, "80"));
        assertEquals(SeriesType.STAGE_2, pick(owner, 0, "140"));
        assertEquals(SeriesType.WHITE_COAT, pick(owner, 0, "181"));
        assertEquals(SeriesType.STAGE_2, pick(owner, 0, "150"));
        assertEquals(SeriesType.STAGE_2, pick(owner, 1, "120"));
        assertEquals(SeriesType.WHITE_COAT, pick(owner, 1, "121"));
        pick(owner, 0, "85");
        assertEquals(SeriesType.MASKED, pick(owner, 1, "70"));
        assertEquals(SeriesType.MASKED, pick(owner, 2, "64"));
        assertEquals(85, owner.measurement.systolic);
        assertEquals(70, owner.measurement.diastolic);
        assertEquals(64, owner.measurement.pulse);
    }
}
