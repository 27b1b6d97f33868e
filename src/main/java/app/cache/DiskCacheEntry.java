/*
 * Holds the bookkeeping for one key of a ClearTask cache. For each of the cache's valueCount slots
 * it keeps a clean file, a temporary dirty file and a length. It also keeps the readable flag and
 * the editor currently allowed to write.
 */
package app.cache;

import java.io.File;

public final class DiskCacheEntry {
    public final ClearTask diskLruCache;

    public final String key;
    /** Lengths of this entry's files.  */
    public final long[] lengths;
    /** File objects for this entry. */
    public final File[] cleanFiles;

    public final File[] dirtyFiles;

    public boolean readable;


    /**
     * ConnectivityMonitor.newFile rejects any editor other than the one stored here.
     */
    public ConnectivityMonitor currentEditor;

    public DiskCacheEntry(ClearTask diskLruCache, String key) {
        this.diskLruCache = diskLruCache;
        this.key = key;
        this.lengths = new long[diskLruCache.valueCount];
        this.cleanFiles = new File[diskLruCache.valueCount];
        this.dirtyFiles = new File[diskLruCache.valueCount];

        // Reuse one builder for all file names.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // For key "abc" and valueCount 2 this yields abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        // Resetting to the length just after the dot keeps each index from piling onto the
        // previous name.
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < diskLruCache.valueCount; i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(diskLruCache.directory, fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(diskLruCache.directory, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    /** Returns the lengths, each preceded by a space. */
    public final String joinLengths() {
        // Lengths {3, 10} give " 3 10"; an empty array gives an empty string.
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }

}
