/*
 * Listens for global layout passes and, for each pass, runs a BackgroundWorker task built around
 * this watcher on the main thread. The activity is held only through a WeakReference, so the
 * watcher does not keep it from being garbage-collected. Both entry points first ask AdSafety
 * whether this instance is marked faulty, and return at once if so. Any Throwable they raise goes
 * to AdSafety.onThrowable instead of propagating to the view tree or the caller.
 */
package app.worker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import safety.AdSafety;

public final class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap registry = new HashMap();
    public final AtomicBoolean attached;
    public final WeakReference<Activity> activityRef;
    public final Handler mainHandler;

    public LayoutWatcher(Activity activity) {
        this.activityRef = new WeakReference(activity);
        // Bound to the main looper, so a posted task runs on the main thread whichever thread
        // called runLayoutCheck.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    // Runs the check directly on the main thread, otherwise posts it there.
    public final void runLayoutCheck() {
        if (AdSafety.isFaulty(this)) return;
        try {
            BackgroundWorker task = new BackgroundWorker(this, 0);

            if (Thread.currentThread() == Looper.getMainLooper().getThread())
                task.run();
            else
                this.mainHandler.post(task);
        } catch (Throwable e) {
            AdSafety.onThrowable(this, e);
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (AdSafety.isFaulty(this)) return;
        try {
            runLayoutCheck();
        } catch (Throwable e) {
            AdSafety.onThrowable(this, e);
        }
    }
}
