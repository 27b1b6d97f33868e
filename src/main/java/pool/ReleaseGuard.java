/*
 * Flag that FactoryPool sets on release and clears on acquire; ensureNotReleased throws while it
 * is set.
 */
package pool;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void ensureNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
