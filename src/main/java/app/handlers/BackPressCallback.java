package app.handlers;

import androidx.activity.OnBackPressedCallback;

/**
 * Takes the back press on screens that must not be left that way: the splash (kind 0) while consent
 * and the opening ad run, and the intro pager (kind 1), which is left through its own buttons.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;

    public BackPressCallback(boolean enabled, int kind) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // The press is consumed; the screen stays.
    }
}
