package ad.data

/** Writes a cache entry's content. */
interface EntryWriter
