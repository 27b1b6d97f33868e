package app.cache;

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import android.net.ConnectivityManager;
import android.util.Log;

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;

import java.io.File;
import java.io.IOException;

/**
 * The two constructors give the fields different types: a network monitor or a cache editor. Each
 * method's casts only work for the matching constructor.
 */
public final class ConnectivityMonitor {
    public boolean connected;
    public final Object delegate;
    public final Object source;
    public final Object context;

    public ConnectivityMonitor(GlideSupplier contextSupplier, ConnectivityListener listener) {
        delegate = new NetworkCallbackRelay(this);
        context = contextSupplier;
        source = listener;
    }

    public void commit() throws IOException {
        ClearTask.completeEdit((ClearTask) delegate, this, false);
    }

    public File newFile() {
        synchronized ((ClearTask) delegate) {
            DiskCacheEntry diskCacheEntry = ((DiskCacheEntry) source);
            // Only the entry's current editor may hand out files; any other caller gets
            // IllegalStateException.
            if (diskCacheEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // Flags slot 0 as written when the entry was not yet readable. Only file 0 is ever
            // returned.
            if (!diskCacheEntry.readable) {
                ((boolean[]) context)[0] = true;
            }
            File dirtyFile = diskCacheEntry.dirtyFiles[0];

            ((ClearTask) delegate).directory.mkdirs();

            return dirtyFile;
        }
    }

    /** Registers the network callback; returns false if registration fails. */
    public boolean eee() {
        GlideSupplier supplier = (GlideSupplier) context;
        // Read before registering, so isConnected holds a value even when registration fails.
        connected = ((ConnectivityManager) supplier.get()).getActiveNetwork() != null;

        // Registration failures arrive as RuntimeException and are reported as false.
        try {
            ((ConnectivityManager) supplier.get())
                    .registerDefaultNetworkCallback((NetworkCallbackRelay) delegate);
            return true;
        } catch (RuntimeException ex) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN);
            return false;
        }
    }

    public void unregister() {
        ((ConnectivityManager) ((GlideSupplier) context).get()).unregisterNetworkCallback((NetworkCallbackRelay) delegate);
    }


    public ConnectivityMonitor(ClearTask clearTask, DiskCacheEntry diskCacheEntry) {
        this.delegate = clearTask;
        this.source = diskCacheEntry;
        // One written flag per value when the entry is not readable yet, otherwise null.
        this.context = diskCacheEntry.readable ? null : new boolean[clearTask.valueCount];
    }
}
