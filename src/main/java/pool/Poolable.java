package pool;

public interface Poolable {
    ReleaseGuard getReleasable();
}
