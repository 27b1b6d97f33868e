package com.google.firebase;

import androidx.activity.result.ActivityResultCallback;

import app.anr.AnrReportUploader;
import appevents.ErrorReporter;
import crash.CrashHandler;
import com.facebook.internal.ss;

/**
 * The app's kind-numbered start-up callbacks. Kind 12 answers the start screen's
 * storage permission request (StartActivity); 14 and 15 are the two configs of AdConfigs; 16 to 18
 * go with the crash, error and ANR report features of the bootstrap's feature check.
 */
public final class StartupCallback implements ActivityResultCallback<Boolean>, ss {
    public final int kind;

    public StartupCallback(int i) {
        this.kind = i;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean granted) {
        // The start screen goes on whatever the answer: the screens that need the access check it
        // again themselves (PermissionChecker) before they use it.
    }

    /**
     * The feature manager's answer for the report features (app.binding2.CallbackDispatcher kind 12):
     * 16 installs crash.CrashHandler once in front of the default handler, 17 turns on the app-events
     * error reports, 18 sends the stored ANR reports.
     */
    @Override // com.facebook.internal.ss
    public final void EE(boolean enabled) {
        if (!enabled) {
            return;
        }
        if (kind == 16) {
            if (CrashHandler.Companion.getInstance() == null) {
                CrashHandler handler = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
                Thread.setDefaultUncaughtExceptionHandler(handler);
                CrashHandler.Companion.setInstance(handler);
            }
        } else if (kind == 17) {
            ErrorReporter.enable();
        } else if (kind == 18) {
            AnrReportUploader.sendAnrReports();
        }
    }
}
