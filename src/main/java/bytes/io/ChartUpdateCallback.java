package bytes.io;

import java.util.concurrent.TimeUnit;

/**
 * The watchdog's wait, called with ClearTask's lock held: returns the timeout that ran out, the head
 * when nothing was entered for a minute (the watchdog then stops), or null when the wait should be
 * repeated.
 */
public final class ChartUpdateCallback {
    private static final long IDLE_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(60);

    private ChartUpdateCallback() {
    }

    public static ClearTask poll() throws InterruptedException {
        ClearTask head = ClearTask.getHead();
        ClearTask first = head.next;
        if (first == null) {
            long start = System.nanoTime();
            ClearTask.class.wait(TimeUnit.NANOSECONDS.toMillis(IDLE_TIMEOUT_NANOS));
            return head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS ? head : null;
        }
        long waitNanos = ClearTask.remainingNanos(first, System.nanoTime());
        if (waitNanos > 0) {
            long waitMillis = waitNanos / 1000000L;
            ClearTask.class.wait(waitMillis, (int) (waitNanos - waitMillis * 1000000L));
            return null;
        }
        return ClearTask.removeFirst();
    }
}
