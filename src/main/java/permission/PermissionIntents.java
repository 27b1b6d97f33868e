package permission;

import app.permission.ConfigHolder;

/**
 * The requests of the main screen's notification prompt: the notification permission, and the
 * app's notification settings when that request cannot be launched.
 */
public final class PermissionIntents {
    public static final ConfigHolder DEFAULT = ConfigHolder.DEFAULT;
    public static final ConfigHolder FALLBACK = ConfigHolder.APP_SETTINGS;

    private PermissionIntents() {
    }
}
