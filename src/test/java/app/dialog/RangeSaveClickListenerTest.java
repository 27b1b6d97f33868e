package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.adapter.Dispatcher;
import app.binding2.AppContextHolder;
import app.entity.Threshold;
import app.model2.UnitSystem;
import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.TargetRangeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J11: saving a target range in the glucose input dialog, on the dialog's own layout. Each value
 * must lie in the unit's range and an empty one, or a lone decimal point, shows the range message;
 * the three must rise (low < normal < high) or nothing is saved; a valid range takes the typed values and the
 * dialog's unit, and the dialog closes. The target-range screen's view model stops at the health
 * DB's hidden name as it is made (PreferenceViewModelTest), so the screen never opens the dialog:
 * the test hands the dialog the range and the unit that its arguments carry (their keys are
 * hidden, the same empty string), and the screen without a view model writes nothing to the DB.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeSaveClickListenerTest {

    private GlucoseInputDialog dialog;
    private final Threshold range = new Threshold(2L, UnitSystem.MMOL_L.code, 4f, 7f, 10f);

    @Before
    public void openDialog() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new GlucoseInputDialog();
        dialog.glucoseRecord = range;
        dialog.unitType = UnitSystem.MG_DL.code;
        dialog.stateHolder = new Dispatcher(Robolectric.buildActivity(TargetRangeActivity.class).get(), 16);
        host.getSupportFragmentManager().beginTransaction().add(dialog, null).commitNow();
    }

    private void save(String low, String normal, String high) {
        View view = dialog.requireView();
        ((EditText) view.findViewById(R.id.edt_input_first)).setText(low);
        ((EditText) view.findViewById(R.id.edt_input_second)).setText(normal);
        ((EditText) view.findViewById(R.id.edt_input_third)).setText(high);
        view.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void eachValueMustLieInTheUnitsRange() {
        dialog.unitType = UnitSystem.MG_DL.code;
        assertTrue(dialog.isInRange(18f) && dialog.isInRange(630f));
        assertFalse(dialog.isInRange(17.9f) || dialog.isInRange(630.1f));
        dialog.unitType = UnitSystem.MMOL_L.code;
        assertTrue(dialog.isInRange(1f) && dialog.isInRange(35f));
        assertFalse(dialog.isInRange(0.9f) || dialog.isInRange(35.1f));
        dialog.unitType = 5;
        assertFalse(dialog.isInRange(100f));
    }

    @Test
    public void onlyARisingRangeInTheUnitIsSaved() {
        save("70", "", "180");
        assertEquals(dialog.getString(R.string.range_blood_glucose_message_mgdl), ShadowToast.getTextOfLatestToast());
        save("70", "140", "700");
        save("140", "70", "180");
        assertEquals(4f, range.minValue, 0f);
        assertEquals(UnitSystem.MMOL_L.code, range.level);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());

        save("70", "140", "180");
        assertEquals(70f, range.minValue, 0f);
        assertEquals(140f, range.maxValue, 0f);
        assertEquals(180f, range.targetValue, 0f);
        assertEquals(UnitSystem.MG_DL.code, range.level);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aLoneDecimalPointIsOutOfRange() {
        EditText high = dialog.requireView().findViewById(R.id.edt_input_third);
        high.setText(".");
        high.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(dialog.getString(R.string.range_blood_glucose_message_mgdl), ShadowToast.getTextOfLatestToast());

        save(".", "140", "180");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(4f, range.minValue, 0f);
    }
}
