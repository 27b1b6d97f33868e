package com.bumptech.glide.manager;

/** A connectivity monitor that can register and unregister its network callback. */
public interface FrameworkConnectivityMonitor {
    /** Registers; false when registration fails. */
    boolean register();

    void unregister();
}
