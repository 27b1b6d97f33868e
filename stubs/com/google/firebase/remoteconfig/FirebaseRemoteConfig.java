// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here). There is
// no config server: the values are the defaults the app gives from its XML resource, and
// fetchAndActivate completes with false (nothing fetched or activated). Only the members the app calls.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** No server to fetch from: the active values stay the defaults; completes with false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** The value for {@code key}: its default, or "" when the defaults have none. */
    public String getString(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value != null ? value : "";
        }
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the defaults from the app's XML resource ({@code <entry><key/><value/></entry>}). */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = DefaultsXmlParser.getDefaultsFromXml(applicationContext(), resourceId);
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    // The real SDK gets the context from FirebaseApp, which its start-up provider initialises with the
    // application; the stand-in asks the process for its application the same way.
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context for Firebase Remote Config", e);
        }
    }
}
