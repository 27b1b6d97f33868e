package app.cache;

import java.io.File;
import java.io.IOException;

/**
 * A disk cache whose entries ({@link DiskCacheEntry}) each keep valueCount files under directory.
 * An edit ({@link ConnectivityMonitor} as editor) writes an entry's dirty files; completeEdit then
 * makes them the clean ones or drops them.
 */
public final class ClearTask {
    public final File directory;
    public final int valueCount;

    public ClearTask(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends editor's edit of its entry. On success each written dirty file replaces the clean one and
     * its length is kept, and the entry becomes readable; otherwise the dirty files are deleted.
     */
    public static void completeEdit(ClearTask cache, ConnectivityMonitor editor, boolean success) throws IOException {
        synchronized (cache) {
            DiskCacheEntry entry = (DiskCacheEntry) editor.source;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            int missingIndex = -1;
            if (success && !entry.readable) {
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!entry.dirtyFiles[i].exists()) {
                        missingIndex = i;
                        success = false;
                        break;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.dirtyFiles[i];
                if (!dirty.exists()) {
                    continue;
                }
                if (success) {
                    File clean = entry.cleanFiles[i];
                    if ((clean.exists() && !clean.delete()) || !dirty.renameTo(clean)) {
                        throw new IOException("Cannot commit " + clean);
                    }
                    entry.lengths[i] = clean.length();
                } else if (!dirty.delete()) {
                    throw new IOException("Cannot delete " + dirty);
                }
            }
            entry.currentEditor = null;
            entry.readable |= success;
            if (missingIndex >= 0) {
                throw new IllegalStateException("Newly created entry has no value for index " + missingIndex);
            }
        }
    }
}
