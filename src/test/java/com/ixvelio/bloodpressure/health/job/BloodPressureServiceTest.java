/*
 * Drives the boot broadcast through Robolectric's main looper, then takes the service start it
 * records and plays that start by hand: the service is built, created and given the recorded
 * intent. The test checks the restart mode, the foreground notification's id and ongoing flag, and
 * the service's static foregroundStarted flag across create and destroy. The provider's static
 * fields are shared state: the test sets them and the after-step clears them.
 */
package com.ixvelio.bloodpressure.health.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import app.binding2.AppContextHolder;
import callbacks.DefaultCallback;
import foreground.ForegroundNotificationProvider;
import app.notification.SyncScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J28: the boot broadcast reaches the manifest's keep-alive receiver, which starts the background
 * service (as BloodPressure.onCreate leaves the provider set up); the service then runs in the
 * foreground with the sticky shortcut notification (SyncScheduler) and asks to be restarted when
 * killed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BloodPressureServiceTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void forgetApplication() {
        // Static fields outlive the test, so clearing them lets a later test start with the
        // provider unset.
        ForegroundNotificationProvider.application = null;
        ForegroundNotificationProvider.callback = null;
    }

    @Test
    public void keepAliveStartsServiceInForegroundWithTheShortcutNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ForegroundNotificationProvider.application = app;
        ForegroundNotificationProvider.callback = DefaultCallback.INSTANCE;
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver runs only when the main looper is idled; without this, no started service
        // is recorded and the next line fails on null.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BloodPressureService.class.getName(), started.getComponent().getClassName());

        // Robolectric records the start request but creates no service, so the service is built
        // here and handed the recorded intent, with start id 1.
        ServiceController<BloodPressureService> controller = Robolectric.buildService(BloodPressureService.class);
        BloodPressureService service = controller.create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1));

        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(SyncScheduler.INSTANCE.getId(), shadowOf(service).getLastForegroundNotificationId());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertTrue(BloodPressureService.foregroundStarted.get());

        controller.destroy();
        // The flag is static, so this checks that destroy resets it.
        assertFalse(BloodPressureService.foregroundStarted.get());
    }
}
