/*
 * Counts started activities in the shared AppInitializer's retryCount. On the first start it
 * flushes pending events from its event sink. On the last stop it queues a BackgroundWorker on the
 * sink's executor and then flushes again. Pause and resume are forwarded to Adjust.
 */
package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import app.worker.BackgroundWorker;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final AppInitializer app;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    public final void onActivityDestroyed(Activity activity) { }

    @Override
    public final void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public final void onActivityStarted(Activity activity) {
        AppInitializer app = this.app;
        app.retryCount++;
        // Only the step from zero to one started activity flushes; later starts just raise the
        // count.
        if (app.retryCount == 1) {
            app.eventSink.sendPending();
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AppInitializer app = this.app;
        app.retryCount--;
        // Zero means no activity is started, so the worker is queued before sendPending runs.
        if (app.retryCount == 0) {
            app.eventSink.getClass();
            app.eventSink.executor.execute(new BackgroundWorker(app.eventSink, 2));
            app.eventSink.sendPending();
        }
    }

    public ActivityTracker(AppInitializer app) {
        this.app = app;
    }
}
