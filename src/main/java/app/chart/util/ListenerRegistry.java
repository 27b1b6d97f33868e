/*
 * Holds a process-wide listener set plus a per-instance tag, label and item list. Each getter
 * first asks AdSafety.isCrashing and returns null if it reports true. Any Throwable in the body
 * goes to AdSafety.handleThrowable and also yields null, so callers must handle null.
 */
package app.chart.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import safety.AdSafety;

public final class ListenerRegistry {

    /**
     * Copy-on-write, so iteration sees a snapshot and concurrent adds do not throw.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();

    public static final CopyOnWriteArraySet getListeners() {
        if (AdSafety.isCrashing(ListenerRegistry.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            AdSafety.handleThrowable(ListenerRegistry.class, th);
            return null;
        }
    }

    public final List items;

    public final String tag;

    public final String label;

    public final ArrayList getItems() {
        if (AdSafety.isCrashing(this)) {
            return null;
        }
        try {
            // Returns a new list copied from items, so changes by the caller do not reach the
            // stored list.
            return new ArrayList(this.items);
        } catch (Throwable th) {
            AdSafety.handleThrowable(this, th);
            return null;
        }
    }

    public final String getTag() {
        if (AdSafety.isCrashing(this)) {
            return null;
        }
        try {
            return this.tag;
        } catch (Throwable th) {
            AdSafety.handleThrowable(this, th);
            return null;
        }
    }

    public ListenerRegistry(String tag, List items, String label) {
        this.tag = tag;
        this.label = label;
        this.items = items;
    }
}
