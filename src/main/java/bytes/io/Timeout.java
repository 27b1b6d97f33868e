package bytes.io;

import java.util.concurrent.TimeUnit;

/**
 * How long an I/O operation may wait: a timeout for each wait (0 for none) and an optional deadline.
 */
public class Timeout {
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public Timeout timeout(long timeout, TimeUnit unit) {
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public Timeout deadlineNanoTime(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }
}
