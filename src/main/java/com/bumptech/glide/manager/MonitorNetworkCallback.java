package com.bumptech.glide.manager;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import app.cache.ConnectivityMonitor;

import picker.util.ActionRunnable;

/**
 * The network callback a ConnectivityMonitor registers. Each change is posted to the main thread,
 * where ActionRunnable (kind 1) stores it in the monitor and tells the monitor's listener.
 */
public final class MonitorNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityMonitor monitor;

    public MonitorNetworkCallback(ConnectivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        post(true);
    }

    @Override
    public void onLost(Network network) {
        post(false);
    }

    private void post(boolean connected) {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(1, this, connected));
    }
}
