// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging): there is no
// messaging service here, so it never receives a message or a token. Only the members the app overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public FirebaseMessagingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent the service is started with goes to the main-thread hook; nothing else is handled.
        handleIntentOnMainThread(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Returns true when the intent was handled on the main thread. */
    public boolean handleIntentOnMainThread(Intent intent) {
        return false;
    }

    /** Called with a new registration token; none is ever issued here. */
    public void onNewToken(String token) {
    }
}
