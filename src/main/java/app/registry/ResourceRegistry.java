/*
 * Holds registry state in public, mutable, unsynchronized collections with no methods: three maps,
 * three key sets, a listener map, an observer set, a weak map and an enabled flag.
 */
package app.registry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ResourceRegistry {

    public final HashMap cacheByKey = new HashMap<>();
    public final HashMap cacheById = new HashMap<>();
    public final HashMap cacheByUrl = new HashMap<>();
    public final HashSet pendingKeys = new HashSet<>();
    public final HashSet activeKeys = new HashSet<>();
    public final HashSet loadedKeys = new HashSet<>();
    public final HashMap listeners = new HashMap<>();
    public final HashSet observers = new HashSet<>();
    /**
     * The map drops an entry once its key is no longer strongly reachable.
     */
    public final WeakHashMap weakRefs = new WeakHashMap<>();
    public boolean enabled;
}
