// Stand-in for Firebase Remote Config's stored config set (firebase-config, not served here): the
// key/value configs as JSON.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject configs;

    private ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    static ConfigContainer copyOf(String json) throws JSONException {
        return new ConfigContainer(new JSONObject(json));
    }

    @Override
    public String toString() {
        return configs.toString();
    }
}
