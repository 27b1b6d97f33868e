/*
 * Checks the ongoing shortcut notification that SyncScheduler.INSTANCE builds, then the four
 * static PendingIntent makers, each through assertOpensStart. Last, it checks that
 * showNotification leaves Robolectric's NotificationManager shadow empty. The notification is only
 * inspected, not posted, so its flags, channel and both RemoteViews layouts are read straight from
 * the built object.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import app.binding2.AppContextHolder;
import app.model2.NotificationAction;
import com.ixvelio.bloodpressure.health.R;
import com.ixvelio.bloodpressure.health.view.activity.StartActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J21: the sticky shortcut notification is ongoing, shows the shortcut layout, and its four
 * shortcuts open StartActivity each with its own NotificationAction (under the hidden extra key
 * ""). Putting it up asks for the notification service under a hidden name, so nothing is posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncSchedulerTest {

    @Before
    public void holdContext() {
        // The application context is held before every test; the channel-id lookup below goes
        // through AppContextHolder.getString.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    /**
     * Passes only for a PendingIntent made for an activity whose saved Intent targets
     * StartActivity, carries the action's code as an int extra and has FLAG_ACTIVITY_NEW_TASK set.
     */
    private static void assertOpensStart(PendingIntent tap, NotificationAction action) {
        assertTrue(shadowOf(tap).isActivityIntent());
        Intent intent = shadowOf(tap).getSavedIntent();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        // The default -1 makes a missing extra fail, unless an action's code were -1 itself.
        assertEquals(action.getAction(), intent.getIntExtra("", -1));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void ongoingNotificationOpensTheAppAtEachShortcut() {
        Notification n = SyncScheduler.INSTANCE.getNotification();
        // Tested by masking the flags field, so other flag bits don't matter.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(AppContextHolder.getString(R.string.channel_notification_id), n.getChannelId());
        // bigContentView is the expanded layout and contentView the collapsed one.
        assertEquals(R.layout.layout_noti, n.bigContentView.getLayoutId());
        assertEquals(R.layout.layout_noti_small, n.contentView.getLayoutId());

        PendingIntent remind = SyncScheduler.createRemindIntent();
        assertOpensStart(remind, NotificationAction.REMIND);
        assertOpensStart(SyncScheduler.createHistoryIntent(), NotificationAction.HISTORY);
        assertOpensStart(SyncScheduler.createMainIntent(), NotificationAction.MAIN);
        assertOpensStart(SyncScheduler.createShareIntent(), NotificationAction.SHARE);
        // A freshly made share intent must differ from the remind intent.
        assertNotEquals(remind, SyncScheduler.createShareIntent());

        SyncScheduler.INSTANCE.showNotification();
        NotificationManager nm = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }
}
