package com.torvolia.core.common.resource;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The bundled image assets of the ad layouts, by key: add puts a key into the set an offer needs
 * and notes it as in use.
 */
public final class AssetKeyRegistry {
    private static final AssetKeyRegistry INSTANCE = new AssetKeyRegistry();

    private final Set<String> usedKeys = new CopyOnWriteArraySet<>();

    private AssetKeyRegistry() {
    }

    public static AssetKeyRegistry getInstance() {
        return INSTANCE;
    }

    public void add(Collection<String> keys, String key) {
        keys.add(key);
        usedKeys.add(key);
    }

    public Set<String> getUsedKeys() {
        return usedKeys;
    }
}
