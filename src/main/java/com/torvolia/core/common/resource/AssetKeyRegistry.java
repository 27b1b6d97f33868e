package com.torvolia.core.common.resource;

import java.util.Collection;

/**
 * The bundled image assets of the ad layouts, by key: add puts a key into the set an offer needs.
 */
public final class AssetKeyRegistry {
    private static final AssetKeyRegistry INSTANCE = new AssetKeyRegistry();

    private AssetKeyRegistry() {
    }

    public static AssetKeyRegistry getInstance() {
        return INSTANCE;
    }

    public void add(Collection<String> keys, String key) {
        keys.add(key);
    }
}
