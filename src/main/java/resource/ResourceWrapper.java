package resource;

/** A resource in use, with whether it may be kept in the memory cache and recycled. */
public final class ResourceWrapper {
    public final DrawableResource resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final ResourceKey key;
    public final ResourceListener listener;

    public ResourceWrapper(DrawableResource resource, boolean isMemoryCacheable, boolean isRecyclable, ResourceKey key, ResourceListener listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }
}
