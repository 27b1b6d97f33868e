package app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The health database's name is a hidden (empty) string, so Room refuses to build it and every job
 * that reaches HealthDataStore stops there (README). Once the store's class failed to
 * initialise in a sandbox, later reaches get NoClassDefFoundError carrying the same first cause.
 */
public final class HiddenDatabase {
    private HiddenDatabase() {}

    /** Runs start, which hands the job to a background coroutine, and returns what stopped the job there. */
    public static Throwable stopOf(Runnable start) throws InterruptedException {
        CountDownLatch stopped = new CountDownLatch(1);
        AtomicReference<Throwable> cause = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            cause.set(e);
            stopped.countDown();
        });
        try {
            start.run();
            assertTrue("the job neither finished nor stopped", stopped.await(20, TimeUnit.SECONDS));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        return cause.get();
    }

    public interface Step {
        void run() throws Throwable;
    }

    /** The step reaches the health database and stops at its name. */
    public static void assertStopsAtName(Step step) {
        try {
            step.run();
        } catch (Throwable t) {
            assertStoppedAtName(t, null);
            return;
        }
        fail("the job did not reach the health database");
    }

    /** A job that runs on the main thread's coroutines hands its stop to the thread's handler. */
    public static Throwable[] catchOnThread() {
        Throwable[] caught = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((th, e) -> caught[0] = e);
        return caught;
    }

    /** t came from Room refusing the store's empty name, on the way there from the job's class from (if given). */
    public static void assertStoppedAtName(Throwable t, Class<?> from) {
        StringBuilder trace = new StringBuilder();
        for (Throwable c = t; c != null; c = c.getCause()) {
            trace.append(c).append('\n');
            for (StackTraceElement e : c.getStackTrace()) {
                trace.append("at ").append(e).append('\n');
            }
        }
        String s = trace.toString();
        assertTrue(s, s.contains("Cannot build a database with null or empty name"));
        assertTrue(s, s.contains("app.db.migrations.HealthDataStore"));
        assertTrue(s, from == null || s.contains("at " + from.getName() + "."));
    }
}
