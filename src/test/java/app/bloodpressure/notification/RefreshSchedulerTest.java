package app.bloodpressure.notification;

import app.HiddenDatabase;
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
 * J20: the daily engagement/report check (RefreshScheduler -> SyncGate.syncCheck) first reads the
 * notification plan from the health database, and stops there at the database's hidden name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshSchedulerTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void dailyCheckStopsAtTheHiddenDatabaseName() throws Exception {
        RefreshScheduler check = new RefreshScheduler(NotificationHelper.getInstance());
        Throwable stop = null;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> check.run(cont));
        } catch (Throwable t) {
            stop = t;
        }
        HiddenDatabase.assertStoppedAtName(stop, null);
    }
}
