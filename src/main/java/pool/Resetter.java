/*
 * Puts an object back into a reusable state before FactoryPool returns it to its pool.
 */
package pool;

public interface Resetter {
    void reset(Object obj);
}
