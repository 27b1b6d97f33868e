package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.binding2.BloodPressureClassifier;
import app.model2.LaunchRequest;
import app.model2.UnitSystem;
import app.ui2.PageStop;
import app.viewmodel.WelcomeViewModel;
import com.ixvelio.bloodpressure.health.view.activity.UnitSettingsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J12: change the glucose unit on the unit page (UnitSettingsActivity's binding and view model;
 * its layout's root tag is hidden, so the page's layout is bound as the mapper binds it past the tag).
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

    @Test
    public void savingMmolShowsReadingsInMmol() throws Exception {
        UnitSettingsActivity units = PageStop.start(UnitSettingsActivity.class, new Intent());
        TabSelectorBinding page = PageStop.bound(units, TabSelectorBinding.class, 6, TabSelectorBinding.sViewsWithIds);
        WelcomeViewModel vm = units.viewModel;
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
