package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding2.AppContextHolder;
import app.binding2.BloodPressureClassifier;
import app.model2.LaunchRequest;
import app.model2.UnitSystem;
import app.viewmodel.WelcomeViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J12: change the glucose unit on the unit page (UnitSettingsActivity's binding and view model;
 * its layout's root tag is hidden, so the binding is made on views tagged as that layout's).
 * Choosing mmol/L and saving stores the unit, the page closes, and readings stored in mg/dL are
 * shown in mmol/L from then on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabSelectorBindingTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static View tagged(View v, String tag, ConstraintLayout root) {
        v.setTag(tag);
        root.addView(v);
        return v;
    }

    @Test
    public void savingMmolShowsReadingsInMmol() {
        Context ctx = RuntimeEnvironment.getApplication();
        ConstraintLayout root = new ConstraintLayout(ctx);
        root.setTag("layout/activity_unit_0");
        tagged(new AppCompatTextView(ctx), "binding_1", root);
        tagged(new AppCompatButton(ctx), "binding_2", root);
        tagged(new AppCompatTextView(ctx), "binding_3", root);
        tagged(new AppCompatTextView(ctx), "binding_4", root);
        TabSelectorBinding page = new TabSelectorBinding(root, null);
        WelcomeViewModel vm = new WelcomeViewModel();
        page.setVariable(11, vm);
        page.executePendingBindings();
        assertEquals(UnitSystem.MG_DL, vm.state.getValue());

        page.iconView.performClick();
        assertEquals(UnitSystem.MMOL_L, vm.state.getValue());
        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();

        LaunchRequest closed = (LaunchRequest) vm.eventLiveData.getValue();
        assertTrue(closed.getFinishOnResult());
        assertNull(closed.getTarget());
        assertEquals("mmol/L", BloodPressureClassifier.getUnitLabel());
        assertEquals(5f, BloodPressureClassifier.convertForDisplay(UnitSystem.MG_DL.code, 90f), 1e-4f);
    }
}
