/*
 * Object pool that reuses instances from a fixed-size synchronized pool and creates new ones
 * through the factory when the pool is empty. For Poolable objects it keeps the ReleaseGuard flag
 * in step, clearing it on acquire and setting it on release.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {

    public final Pools.SynchronizedPool pool;

    public final ObjectFactory factory;

    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, ObjectFactory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object acquire = this.pool.acquire();
        if (acquire == null) {
            acquire = this.factory.create();
            if (Log.isLoggable("FactoryPools", 2)) {
                acquire.getClass().toString();
            }
        }
        if (acquire instanceof Poolable) {
            ((Poolable) acquire).getReleasable().released = false;
        }
        return acquire;
    }

    @Override
    public final boolean release(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getReleasable().released = true;
        }
        // The resetter runs before the pool takes the object, and it runs even when a full pool
        // refuses the object and release returns false.
        this.resetter.reset(obj);
        return this.pool.release(obj);
    }
}
