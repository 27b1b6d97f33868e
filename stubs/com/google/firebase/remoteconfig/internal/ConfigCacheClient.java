// Stand-in for Firebase Remote Config's cache in front of the file store (firebase-config, not served
// here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class ConfigCacheClient {
    private final ConfigStorageClient storageClient;

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }

    /** Writes {@code container} to the file store. */
    public synchronized Task<ConfigContainer> put(ConfigContainer container) throws IOException {
        storageClient.write(container);
        return Tasks.forResult(container);
    }
}
