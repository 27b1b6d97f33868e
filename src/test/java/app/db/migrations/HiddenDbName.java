package app.db.migrations;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

/**
 * Where a job reaches the health database: HealthDataStore builds it under its hidden (empty)
 * name, and Room refuses. The first reach in a test JVM fails the class initialiser with Room's
 * IllegalArgumentException, later ones with NoClassDefFoundError carrying that cause's message.
 */
public final class HiddenDbName {
    private HiddenDbName() {}

    /** t stopped at the health DB's hidden name, reached through appFrame ("Class.method"). */
    public static void assertStopsAt(Throwable t, String appFrame) {
        boolean hiddenName = false;
        for (Throwable c = t; c != null; c = c.getCause()) {
            hiddenName |= String.valueOf(c.getMessage()).contains("Cannot build a database with null or empty name");
        }
        assertTrue("not the hidden DB name: " + t, hiddenName);
        assertTrue("not reached through " + appFrame + ": " + t, Arrays.stream(t.getStackTrace())
                .anyMatch(e -> (e.getClassName() + "." + e.getMethodName()).endsWith(appFrame)));
    }
}
