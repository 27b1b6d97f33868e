package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import app.binding2.AppContextHolder;
import app.entity.Measurement;
import app.model2.UnitSystem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J9: the glucose form's input check. A value outside the unit's range (18-630 mg/dL,
 * 1-35 mmol/L) is refused, the reading keeps its value and the form shows it again with the
 * range message; text that is no number shows the stored reading in the form's unit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TargetRangeViewModelTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void valuesOutsideTheUnitsRangeAreRefused() {
        TargetRangeViewModel form = new TargetRangeViewModel();
        form.currentRecord.setValue(new Measurement(0L, 80f, UnitSystem.MG_DL.code, 0L, 1L));
        for (String typed : new String[] {"17.9", "630.1"}) {
            form.valueText.setValue(typed);
            assertFalse(typed, form.validateInput());
            assertEquals("80.0", form.valueText.getValue());
            assertEquals(80f, form.currentRecord.getValue().ratio, 0f);
            assertFalse(form.message.getValue().isEmpty());
        }

        // the form switched to mmol/L, the reading converted with it
        form.unitCode = UnitSystem.MMOL_L.code;
        form.unit.setValue(UnitSystem.MMOL_L);
        form.currentRecord.setValue(new Measurement(0L, 5f, UnitSystem.MMOL_L.code, 0L, 1L));
        for (String typed : new String[] {"0.9", "35.1"}) {
            form.valueText.setValue(typed);
            assertFalse(typed, form.validateInput());
            assertEquals("5.0", form.valueText.getValue());
        }

        form.unitCode = UnitSystem.MG_DL.code;
        form.valueText.setValue("abc");
        assertFalse(form.validateInput());
        assertEquals("90.0", form.valueText.getValue());
    }
}
