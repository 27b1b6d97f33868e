package com.bumptech.glide.manager;

/** The app's own connectivity listener in this package: hears whether the network is now connected. */
public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
