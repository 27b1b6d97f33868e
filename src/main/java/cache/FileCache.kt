package cache

import ad.data.EntryWriter
import java.io.File

/** A cache of files by key. */
interface FileCache {
    fun get(key: CacheEntryKey?): File?

    fun put(key: CacheEntryKey?, writer: EntryWriter?)

    fun clear()
}
