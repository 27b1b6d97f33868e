package app.binding2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.model2.UnitSystem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J12: glucose values change unit by the factor 18 (mmol/L to mg/dL multiplies) only when the
 * reading's unit and the shown one differ; without a chosen unit mg/dL is shown; an unknown unit
 * code reads as mmol/L.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BloodPressureClassifierTest {
    private static final int MG_DL = UnitSystem.MG_DL.code;
    private static final int MMOL_L = UnitSystem.MMOL_L.code;

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void readingsConvertOnlyBetweenDifferentUnits() {
        assertEquals(99f, BloodPressureClassifier.convertReading(MMOL_L, 5.5f, MG_DL), 1e-4f);
        assertEquals(5.5f, BloodPressureClassifier.convertReading(MG_DL, 99f, MMOL_L), 1e-4f);
        assertEquals(5.5f, BloodPressureClassifier.convertReading(MMOL_L, 5.5f, MMOL_L), 0f);
        assertEquals(99f, BloodPressureClassifier.convertReading(MG_DL, 99f, MG_DL), 0f);

        assertEquals(90f, BloodPressureClassifier.convertForDisplay(MMOL_L, 5f), 1e-4f);
        assertEquals(90f, BloodPressureClassifier.convertForDisplay(MG_DL, 90f), 0f);
        assertEquals("mg/dL", BloodPressureClassifier.getUnitLabel());

        assertEquals(UnitSystem.MG_DL, BloodPressureClassifier.unitFromCode(MG_DL));
        assertEquals(UnitSystem.MMOL_L, BloodPressureClassifier.unitFromCode(MMOL_L));
        assertEquals(UnitSystem.MMOL_L, BloodPressureClassifier.unitFromCode(7));
    }
}
