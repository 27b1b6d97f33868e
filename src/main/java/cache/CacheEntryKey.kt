package cache

/** The key of a file cache entry. */
interface CacheEntryKey
