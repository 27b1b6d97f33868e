package com.bumptech.glide.manager;

import com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener;

/** Holds the connectivity listener that ActionRunnable (kinds past 1) forwards a value to. */
public final class ConnectivityListenerHolder {
    public final ConnectivityListener listener;

    public ConnectivityListenerHolder(ConnectivityListener listener) {
        this.listener = listener;
    }
}
