package resource;

/** Told when a resource that was in use is released and may go back to the memory cache. */
public interface ResourceListener {
    void onResourceReleased(ResourceKey key, ResourceWrapper resource);
}
