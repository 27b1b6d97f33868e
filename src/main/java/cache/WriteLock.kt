package cache

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** A lock for writing one cache key, and how many threads hold or wait for it. */
class WriteLock {
    val lock: Lock = ReentrantLock()
    var holders = 0
}
