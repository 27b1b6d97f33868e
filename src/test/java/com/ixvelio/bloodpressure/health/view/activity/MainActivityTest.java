package com.ixvelio.bloodpressure.health.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.HiddenDatabase;
import app.ui2.PageStop;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialogFragment;
import app.handlers.MainActivityResultCallback;
import app.handlers.MainBackPressedCallback;
import app.handlers.MainDialogCallback;
import app.model2.NotificationAction;
import app.ui.BloodPressureFragment;
import app.ui.ReminderClickListener;
import app.viewmodel.ProgressViewModel;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J1, J26, J27 on MainActivity. Its create stops at its layout's hidden binding tag, and setupViews
 * (run here as onCreate would) at the health database's hidden name; before that it has picked
 * the page from the launch's NotificationAction (J1). Back asks before leaving, and leaving starts
 * the home screen by a hidden action (J27). The permission prompt's "allow" launches the
 * notification-permission request (hidden action); a grant closes the prompt and stops at the
 * hidden name of the notification service, so no ongoing notification is posted; the home page's
 * permission button (ReminderClickListener 3) launches the same request (J26).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    @Before
    public void holdContext() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    private static MainActivity start(NotificationAction opened) {
        MainActivity main = PageStop.start(MainActivity.class, new Intent().putExtra("", opened.code));
        // HealthDataStore's static start fails once (ExceptionInInitializerError), later uses of the
        // class in the same sandbox with NoClassDefFoundError, both from the empty database name.
        LinkageError db = assertThrows(LinkageError.class, main::setupViews);
        HiddenDatabase.assertStoppedAtName(db, null);
        return main;
    }

    private static int page(MainActivity main) {
        return ((ProgressViewModel) main.viewModel).counter2.getValue();
    }

    @Test
    public void notificationActionPicksThePage() {
        assertEquals(1, page(start(NotificationAction.MENU_SECOND)));
        assertEquals(2, page(start(NotificationAction.SCHEDULE_FIRST)));
        assertEquals(3, page(start(NotificationAction.PROFILE)));
        assertEquals(0, page(start(NotificationAction.HOME_FIFTH)));
        assertEquals(0, page(start(NotificationAction.HISTORY)));
    }

    @Test
    public void backAsksFirstAndLeavingGoesHome() {
        MainActivity main = start(NotificationAction.MAIN);
        ProgressViewModel vm = (ProgressViewModel) main.viewModel;
        vm.isVisible().setValue(false);
        new MainBackPressedCallback(main, 0).handleOnBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());

        new MainBackPressedCallback(main, 1).handleOnBackPressed();
        ShadowLooper.idleMainLooper();
        TwoButtonDialogFragment ask = (TwoButtonDialogFragment) main.getSupportFragmentManager().getFragments().get(0);
        ask.getHelper().onConfirm();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals("", home.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void notificationRequestIsLaunchedAndAGrantStopsAtTheHiddenServiceName() {
        MainActivity main = start(NotificationAction.MAIN);
        main.permissionDialog = new ConfirmDialog();
        main.permissionDialog.setListener(new MainDialogCallback(main));
        main.permissionDialog.show(main.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        assertTrue(main.permissionDialog.isAdded());
        main.permissionDialog.getListener().requestReview();
        assertEquals("", shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        new MainActivityResultCallback<Boolean>(main, 0).onActivityResult(true);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        BloodPressureFragment home = new BloodPressureFragment();
        main.getSupportFragmentManager().beginTransaction().add(home, null).commitNow();
        new ReminderClickListener(home, 3).onClick(null);
        assertEquals("", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }
}
