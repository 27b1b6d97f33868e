// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): the coordinator of crash
// report sending. There is no Crashlytics server here. The app calls only the send-completion
// continuation, under the name EE.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {
    /** Whether a report send finished well. */
    public static boolean EE(SessionReportingCoordinator coordinator, Task<?> task) {
        return task.isSuccessful();
    }
}
