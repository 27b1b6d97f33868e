/*
 * Shared session lists. adSessions receives state and lock updates, and trackedSessions receives
 * volume, focus-check and foreground-time updates.
 */
package app.webbridge;

import java.util.ArrayList;

public final class AdSessionRegistry {
    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    public final ArrayList adSessions = new ArrayList<>();
    public final ArrayList trackedSessions = new ArrayList<>();
}
