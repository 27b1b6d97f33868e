package bytes.io;

/**
 * A timeout watched by a background thread (TimeoutThread): entered timeouts wait in a list ordered
 * by when they run out, after a sentinel head; when one runs out, timedOut() is called. The list and
 * head are guarded by this class.
 */
public class ClearTask extends Timeout {
    private static ClearTask head;

    ClearTask next;
    long timeoutAt;
    private boolean inQueue;

    public static ClearTask getHead() {
        return head;
    }

    public static void setHead(ClearTask task) {
        head = task;
    }

    /** Called on the watchdog thread when this timeout runs out. */
    public void timedOut() {
    }

    /** Starts watching this timeout (if it has one). */
    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        synchronized (ClearTask.class) {
            if (inQueue) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            inQueue = true;
            if (head == null) {
                head = new ClearTask();
                TimeoutThread watchdog = new TimeoutThread("Okio Watchdog");
                watchdog.setDaemon(true);
                watchdog.start();
            }
            long now = System.nanoTime();
            if (timeoutNanos != 0L && hasDeadline) {
                timeoutAt = now + Math.min(timeoutNanos, deadlineNanoTime - now);
            } else if (timeoutNanos != 0L) {
                timeoutAt = now + timeoutNanos;
            } else {
                timeoutAt = deadlineNanoTime;
            }
            ClearTask prev = head;
            while (prev.next != null && prev.next.timeoutAt - now <= timeoutAt - now) {
                prev = prev.next;
            }
            next = prev.next;
            prev.next = this;
            if (prev == head) {
                ClearTask.class.notify();
            }
        }
    }

    /** Stops watching; true when the timeout ran out first. */
    public final boolean exit() {
        synchronized (ClearTask.class) {
            if (!inQueue) {
                return false;
            }
            inQueue = false;
            for (ClearTask prev = head; prev != null; prev = prev.next) {
                if (prev.next == this) {
                    prev.next = next;
                    next = null;
                    return false;
                }
            }
            return true;
        }
    }

    /** Takes the first timeout off the list once it ran out. */
    static ClearTask removeFirst() {
        ClearTask first = head.next;
        head.next = first.next;
        first.next = null;
        return first;
    }

    static long remainingNanos(ClearTask task, long now) {
        return task.timeoutAt - now;
    }
}
