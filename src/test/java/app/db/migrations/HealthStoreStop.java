package app.db.migrations;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Test helper: a job that opens the health database stops there, because its name is a hidden
 * (empty) string. The first opening fails in Room's builder ("empty name"); once that failed, the
 * store's class stays uninitialised in this test JVM and later openings name it instead.
 */
public final class HealthStoreStop {

    private HealthStoreStop() {
    }

    public static void assertStoppedAtHiddenName(Throwable stop) {
        assertNotNull("the job went past the health database", stop);
        for (Throwable t = stop; t != null; t = t.getCause()) {
            String message = String.valueOf(t.getMessage());
            if (t instanceof IllegalArgumentException && message.contains("empty name")
                    && t.getStackTrace()[0].getClassName().startsWith("androidx.room.")) {
                return;
            }
            if (t instanceof NoClassDefFoundError && message.contains("app.db.migrations.HealthDataStore")) {
                return;
            }
        }
        throw new AssertionError("stopped elsewhere than at the health database's name", stop);
    }
}
