package bytes.io;

/**
 * How long an I/O operation may wait: a timeout for each wait (0 for none) and an optional deadline.
 */
public class Timeout {
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;
}
