package locks

import cache.WriteLock
import java.util.ArrayDeque

/** Keeps up to [capacity] released write locks for reuse. */
class LockPool(private val capacity: Int) {
    private val pool = ArrayDeque<WriteLock>()

    fun release(lock: WriteLock) {
        synchronized(pool) {
            if (pool.size < capacity) {
                pool.offer(lock)
            }
        }
    }
}
