package app.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J28/J20: leaving for the home screen or the recent apps (the system-dialogs broadcast; action,
 * reason key and values are hidden strings, all "") queues the engagement check one second later,
 * at most once in two seconds; a broadcast without a reason queues nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenActionReceiverTest {

    @Test
    public void homeKeyQueuesTheCheckOnceWithinTwoSeconds() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        ScreenActionReceiver receiver = new ScreenActionReceiver();

        receiver.onReceive(null, new Intent(""));
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());

        receiver.onReceive(null, new Intent("").putExtra("", ""));
        assertEquals(SystemClock.uptimeMillis() + 1000L, main.getNextScheduledTaskTime().toMillis());
        long queuedAt = receiver.lastTriggerTime;

        receiver.onReceive(null, new Intent("").putExtra("", ""));
        assertEquals(queuedAt, receiver.lastTriggerTime);
    }
}
