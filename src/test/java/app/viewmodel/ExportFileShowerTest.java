package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import app.binding2.AppContextHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J23: export the readings to a spreadsheet and share it. The settings page's export row asks the
 * view model for ExportFileShower, which shows the progress and has ExportSheetCreator read every
 * reading from the health database; the database's name is hidden, so the export stops there,
 * before any workbook or share intent, with the progress still showing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExportFileShowerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void exportStopsAtTheHealthDatabaseName() {
        ProfileViewModel viewModel = new ProfileViewModel();
        Throwable stop = null;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> ExportFileShowerKt.ExportFileShower(viewModel, continuation));
        } catch (Throwable t) {
            stop = t;
        }
        assertStoppedAtHealthDatabaseName(stop);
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
