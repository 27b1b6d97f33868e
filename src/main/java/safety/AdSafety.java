package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash guard for optional features (ad SDK glue, event helpers). A feature, named by its class
 * or its instance, that once threw is switched off for the rest of the process: callers check it
 * first and report what they catch.
 */
public final class AdSafety {
    private static final Set<Object> failed = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private AdSafety() {
    }

    /** Whether target has failed before (so the caller skips it). */
    public static boolean isDisabled(Object target) {
        return target != null && failed.contains(target);
    }

    public static boolean isCrashing(Object target) {
        return isDisabled(target);
    }

    public static boolean isBlocked(Object target) {
        return isDisabled(target);
    }

    public static boolean isFaulty(Object target) {
        return isDisabled(target);
    }

    public static boolean shouldSkip(Object target) {
        return isDisabled(target);
    }

    public static boolean check(Object target) {
        return isDisabled(target);
    }

    public static boolean isSafe(Object target) {
        return !isDisabled(target);
    }

    /** Switches target off after it threw. */
    public static void report(Object target, Throwable throwable) {
        if (target != null) {
            failed.add(target);
        }
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    public static void handleThrowable(Object target, Throwable throwable) {
        report(target, throwable);
    }

    public static void onThrowable(Object target, Throwable throwable) {
        report(target, throwable);
    }
}
