/*
 * Process-wide registry that fans out preload progress and error events, each tagged with a URL,
 * to every registered listener. The instance is created lazily with double-checked locking on a
 * volatile field. Notify methods iterate the copy-on-write list without locking, while the
 * synchronized add and remove change it. Every listener receives the events for all URLs.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.error.AdError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class PreloadListeners {

    public static final String TAG = "oo";

    private static volatile PreloadListeners instance;
    private List<Listener> listeners;

    private PreloadListeners() {
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public static PreloadListeners getInstance() {
        if (instance == null) {
            synchronized (PreloadListeners.class) {
                if (instance == null) {
                    instance = new PreloadListeners();
                }
            }
        }
        return instance;
    }

    /**
     * Matches by identity, not equals, and removes only the first match, so a listener added twice
     * must be removed twice.
     */
    public final synchronized void removeListener(Listener listener) {
        int size = listeners.size();
        int idx = -1;
        for (int i = 0; i < size; i++) {
            if (listener == listeners.get(i)) {
                idx = i;
                break;
            }
        }
        if (idx != -1) {
            listeners.remove(idx);
        }
    }

    public final synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public final void notifyProgress(String url, int percent) {
        if (listeners == null) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onProgress(url, percent);
        }
    }

    public final void notifyError(String url, AdError error) {
        if (listeners == null) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onError(url, error);
        }
    }

    public interface Listener {
        void onProgress(String url, int percent);

        void onError(String url, AdError error);

    }
}
