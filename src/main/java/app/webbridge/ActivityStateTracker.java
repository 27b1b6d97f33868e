/*
 * Derives an app-level foreground flag from activity lifecycle callbacks and reports each change
 * to a subclass hook and an optional listener. Starting an activity sets the flag at once.
 * Stopping one re-checks process importance and isInForeground, so the flag drops only when
 * neither reports foreground. Notifications go out only while trackingEnabled is set, but
 * isForeground is updated either way, so turning tracking on later does not replay the current
 * state.
 */
package app.webbridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
    public boolean isForeground;
    public ForegroundListener listener;
    public boolean trackingEnabled;

    /**
     * Hook for subclasses, called before the listener is notified; it does nothing here.
     */
    public void onForegroundChanged(boolean z) {
    }

    /**
     * Extra foreground test used when an activity stops. This base version returns false, so only
     * process importance counts.
     */
    public boolean isInForeground() {
        return false;
    }

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override public final void onActivityDestroyed(Activity activity) {}

    @Override public final void onActivityPaused(Activity activity) {}

    @Override public final void onActivityResumed(Activity activity) {}

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!this.isForeground) {
            this.isForeground = true;
            if (this.trackingEnabled) {
                onForegroundChanged(true);
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onStateChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {

        ActivityManager.RunningAppProcessInfo runningAppProcesses = new ActivityManager.RunningAppProcessInfo();

        // getMyMemoryState fills the passed object with this process's state, including its
        // importance.
        ActivityManager.getMyMemoryState(runningAppProcesses);

        // 100 is IMPORTANCE_FOREGROUND
        boolean isForegrounded = (runningAppProcesses.importance == 100) || isInForeground();

        if (this.isForeground != isForegrounded) {
            this.isForeground = isForegrounded;
            if (this.trackingEnabled) {
                onForegroundChanged(isForegrounded);
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onStateChanged(isForegrounded);
                }
            }
        }
    }
}
