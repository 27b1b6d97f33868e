package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.HiddenDatabase;
import app.binding.DrinkSummaryBinding;
import app.binding.SettingsFragmentBinding;
import app.binding2.AppContextHolder;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J23: export the readings to a spreadsheet and share it. The settings page's export row (its
 * layout bound by SettingsFragmentBinding as the mapper would past the hidden root tag and include
 * names) asks the view model, whose observer runs ExportFileShower: it shows the progress and has
 * ExportSheetCreator read every reading from the health database; the database's name is hidden,
 * so the export stops there, before any workbook or share intent, with the progress still showing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExportFileShowerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    /** The settings page's layout with its ten included tiles bound by their own bindings. */
    private static SettingsFragmentBinding settingsPage() throws Exception {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2131558841, null);
        ViewGroup tiles = root.findViewWithTag("binding_2");
        View[] tile = new View[10];
        for (int i = 9; i >= 0; i--) {
            tile[i] = tiles.getChildAt(i);
            tiles.removeViewAt(i);
        }
        Method map = ViewDataBinding.class.getDeclaredMethod("mapBindings", DataBindingComponent.class, View.class,
                int.class, Class.forName("androidx.databinding.ViewDataBinding$IncludedLayouts"), SparseIntArray.class);
        map.setAccessible(true);
        Object[] views = (Object[]) map.invoke(null, null, root, 16, null, null);
        for (int i = 0; i < 10; i++) {
            views[4 + i] = new DrinkSummaryBinding(tile[i], null);
        }
        Constructor<SettingsFragmentBinding> make = SettingsFragmentBinding.class.getDeclaredConstructor(
                DataBindingComponent.class, View.class, Object[].class);
        make.setAccessible(true);
        return make.newInstance(null, root, views);
    }

    @Test
    public void exportRowStopsAtTheHealthDatabaseName() throws Exception {
        ProfileViewModel viewModel = new ProfileViewModel();
        SettingsFragmentBinding page = settingsPage();
        page.setVariable(11, viewModel);
        page.executePendingBindings();
        Throwable[] stop = HiddenDatabase.catchOnThread();
        try {
            page.tile7.getRoot().performClick();
            for (int i = 0; i < 500 && stop[0] == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertStoppedAtHealthDatabaseName(stop[0]);
        assertEquals(Boolean.TRUE, viewModel.contentVisible.getValue());
    }

    static void assertStoppedAtHealthDatabaseName(Throwable stop) {
        assertNotNull("the export went past the health database", stop);
        for (Throwable t = stop; t != null; t = t.getCause()) {
            String message = String.valueOf(t.getMessage());
            if (t instanceof IllegalArgumentException && message.contains("empty name")
                    && t.getStackTrace()[1].getClassName().equals("app.db.migrations.HealthDataStore")) {
                return;
            }
            if (t instanceof NoClassDefFoundError && message.contains("app.db.migrations.HealthDataStore")) {
                return;
            }
        }
        throw new AssertionError("stopped elsewhere than at the health database's name", stop);
    }
}
