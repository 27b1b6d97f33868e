/*
 * Serves two roles, chosen by constructor: a network-state monitor that registers a default
 * network callback with ConnectivityManager, and an editor for one DiskCacheEntry of a ClearTask
 * cache. The three Object fields are cast differently in each role. register and unregister
 * therefore need an instance from the first constructor, and commit and newFile need one from the
 * second. Calling a method of the other role fails with ClassCastException.
 */
package app.cache;

import app.supplier.ContextSupplier;

import android.net.ConnectivityManager;
import android.util.Log;

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;
import com.bumptech.glide.manager.FrameworkConnectivityMonitor;
import com.bumptech.glide.manager.MonitorNetworkCallback;

import java.io.File;
import java.io.IOException;

public final class ConnectivityMonitor implements FrameworkConnectivityMonitor {
    public boolean isConnected;
    public final Object delegate;
    public final Object source;
    public final Object context;

    public ConnectivityMonitor(ContextSupplier contextSupplier, ConnectivityListener listener) {
        delegate = new MonitorNetworkCallback(this);
        context = contextSupplier;
        source = listener;
    }

    public void commit() throws IOException {
        ClearTask.completeEdit((ClearTask) delegate, this, true);
    }

    public File newFile() {
        synchronized ((ClearTask) delegate) {
            DiskCacheEntry diskCacheEntry = ((DiskCacheEntry) source);
            // Only the entry's current editor may get a file from it; any other editor instance
            // fails here.
            if (diskCacheEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // The boolean array is allocated at construction only when the entry was not readable
            // then, so index 0 is flagged only in that case.
            if (!diskCacheEntry.readable) {
                ((boolean[]) context)[0] = true;
            }
            File dirtyFile = diskCacheEntry.dirtyFiles[0];

            ((ClearTask) delegate).directory.mkdirs();

            return dirtyFile;
        }
    }

    /** Registers the network callback; returns false if registration fails. */
    @Override
    public boolean register() {
        ContextSupplier supplier = (ContextSupplier) context;
        // Samples the current state before registering, so isConnected is set even when
        // registration then fails.
        isConnected = ((ConnectivityManager) supplier.get()).getActiveNetwork() != null;

        try {
            ((ConnectivityManager) supplier.get())
                    .registerDefaultNetworkCallback((MonitorNetworkCallback) delegate);
            return true;
        } catch (RuntimeException ex) {
            Log.isLoggable("ConnectivityMonitor", Log.WARN);
            return false;
        }
    }

    @Override
    public void unregister() {
        ((ConnectivityManager) ((ContextSupplier) context).get()).unregisterNetworkCallback((MonitorNetworkCallback) delegate);
    }


    public ConnectivityMonitor(ClearTask clearTask, DiskCacheEntry diskCacheEntry) {
        this.delegate = clearTask;
        this.source = diskCacheEntry;
        // Null for an entry that is already readable; otherwise one flag per value slot, sized by
        // the cache's valueCount.
        this.context = diskCacheEntry.readable ? null : new boolean[clearTask.valueCount];
    }
}
