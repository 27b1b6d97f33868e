package motion.sensor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.HiddenDatabase;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import app.binding2.AppContextHolder;
import app.bootstrap.CallbackDispatcher;
import app.permission.PermissionChecker;
import app.permission.PermissionRequests;
import app.ui.StatsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J17: counting steps. Without the activity permission the controller leaves the sensors alone;
 * once the user grants it on the steps page (StatsFragment's request, its result callback 8) the
 * controller opens the step store before it picks a sensor, and stops there at the health
 * database's hidden name, with no sensor listener registered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StepSensorControllerTest {

    @Test
    public void grantingThePermissionRegistersThroughTheStepStore() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = app;
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

        StepSensorController controller = new StepSensorController();
        controller.register();
        assertFalse(controller.getRegistered());

        shadowOf(app).grantPermissions(PermissionRequests.ActionRequest);
        Intent answer = new Intent()
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, PermissionRequests.ActionRequest)
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS,
                        new int[] {PackageManager.PERMISSION_GRANTED});
        Object granted = new PermissionChecker.RequestContract().parseResult(Activity.RESULT_OK, answer);
        assertTrue(PermissionChecker.INSTANCE.getHasStoragePermission());

        HiddenDatabase.assertStopsAtName(
                () -> new CallbackDispatcher(new StatsFragment(), 8).onActivityResult(granted));
        assertFalse(StepSensorController.Companion.getLazyService().getValue().getRegistered());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
