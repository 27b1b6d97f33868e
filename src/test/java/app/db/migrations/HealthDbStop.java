package app.db.migrations;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The health database's name is a hidden string, so its first use stops in HealthDataStore:
 * Room refuses the empty name (ExceptionInInitializerError the first time the class loads,
 * NoClassDefFoundError naming the class after that, in the same sandbox).
 */
public final class HealthDbStop {
    private HealthDbStop() {}

    public interface Step {
        void run() throws Throwable;
    }

    public static void assertStopsAtHiddenName(Step step) {
        try {
            step.run();
        } catch (Throwable t) {
            assertStoppedThere(t);
            return;
        }
        fail("the job did not reach the health database");
    }

    public static void assertStoppedThere(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            String m = String.valueOf(c.getMessage());
            if (c instanceof IllegalArgumentException && m.contains("empty name")
                    || c instanceof NoClassDefFoundError && m.contains(HealthDataStore.class.getName())) {
                return;
            }
        }
        throw new AssertionError("stopped elsewhere than at the hidden database name", t);
    }

    /** A job that runs on the main thread's coroutines hands its stop to the thread's handler. */
    public static Throwable[] catchOnThread() {
        Throwable[] caught = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((th, e) -> caught[0] = e);
        return caught;
    }
}
