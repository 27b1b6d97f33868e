package resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to a resource in use. It keeps the key and, for a cacheable resource, the
 * resource itself, so that the resource can still be handed back once the wrapper is collected.
 */
public final class ResourceWeakReference extends WeakReference<ResourceWrapper> {
    public final ResourceKey key;
    public final boolean isCacheable;
    public DrawableResource resource;

    public ResourceWeakReference(ResourceKey key, ResourceWrapper referent, ReferenceQueue queue) {
        super(referent, queue);
        this.key = key;
        this.isCacheable = referent.isMemoryCacheable;
        this.resource = referent.isMemoryCacheable ? referent.resource : null;
    }
}
