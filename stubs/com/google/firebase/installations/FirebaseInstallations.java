// Stand-in for Firebase Installations (com.google.firebase:firebase-installations): there is no Firebase
// back end here, so the installation id is only made on the device (as the SDK makes it before
// registering) and never registered. Only the members the app's calls stand for.
package com.google.firebase.installations;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstallations {
    private String id;

    /** The installation id, made on first use. */
    public synchronized Task<String> getId() {
        if (id == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)
                    .substring(0, 22);
        }
        return Tasks.forResult(id);
    }

    /** Forgets the installation id. */
    public synchronized Task<Void> delete() {
        id = null;
        return Tasks.forResult(null);
    }
}
