/*
 * Builds FactoryPools of a given capacity over a synchronized pool, all sharing the single
 * IapSetup instance as their Resetter.
 */
package pool;

import androidx.core.util.Pools;

import app.bootstrap.IapSetup;

public abstract class FactoryPools {
    public static final IapSetup clearer = new IapSetup();

    public static FactoryPool createPool(int maxPoolSize, ObjectFactory objectFactory) {
        FactoryPool factoryPool = new FactoryPool(new Pools.SynchronizedPool(maxPoolSize), objectFactory, clearer);
        return factoryPool;
    }
}
