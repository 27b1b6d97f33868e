package enums;

import android.util.Log;

/**
 * Writes a tracked crash to the log before it is stored as a report.
 */
public final class CrashLogger {
    private static final String TAG = "CrashLogger";

    private CrashLogger() {
    }

    public static void record(Throwable throwable) {
        Log.e(TAG, "tracked crash", throwable);
    }
}
