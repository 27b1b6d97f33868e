package pool;

public interface Poolable {
    ReleaseGuard getReleasable();

    /** A pooled map key gives itself back to its key pool; a plain key holds nothing to give back. */
    default void offer() {
    }
}
