/*
 * Holds, as one lazily built instance per process, the context and preferences file name the ad
 * cache uses.
 */
package com.torvolia.core.common.storage;

import android.content.Context;

/**
 * Where the ad cache is stored: the app's private preferences file of that name.
 */
public final class StorageConfig {
    private static volatile StorageConfig instance;

    public final Context context;
    public final String fileName;

    private StorageConfig(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public static StorageConfig getInstance(Context context) {
        // Double-checked locking on the volatile field means the first caller's context decides,
        // and later contexts are ignored.
        if (instance == null) {
            synchronized (StorageConfig.class) {
                if (instance == null) {
                    // Falls back to the given context when getApplicationContext returns null.
                    Context app = context.getApplicationContext();
                    instance = new StorageConfig(app != null ? app : context, "torvolia_ad_cache");
                }
            }
        }
        return instance;
    }
}
