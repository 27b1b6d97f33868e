package app.thread;

import android.os.Looper;

/** Checks of the thread a call runs on. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws unless called on the main (UI) thread. */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
