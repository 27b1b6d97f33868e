package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import app.HiddenDatabase;
import app.binding.SettingsFragmentBinding;
import app.binding2.AppContextHolder;
import app.ui2.PageStop;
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

    @Test
    public void exportRowStopsAtTheHealthDatabaseName() throws Exception {
        ProfileViewModel viewModel = new ProfileViewModel();
        int tile = 2131559060; // the settings page's ten included tiles
        SettingsFragmentBinding page = PageStop.layout(AppContextHolder.appContext, 2131558841,
                SettingsFragmentBinding.class, 16, null, 4, tile, 5, tile, 6, tile, 7, tile, 8, tile, 9, tile, 10, tile,
                11, tile, 12, tile, 13, tile);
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
