package resource;

/** A loaded resource (a drawable, a bitmap, ...) held by the image cache. */
public interface DrawableResource {
    Object get();
}
