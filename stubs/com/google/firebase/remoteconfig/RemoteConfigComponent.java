// Stand-in for Firebase Remote Config's component registry (firebase-config, not served here): hands out
// the default-namespace FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public synchronized FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
