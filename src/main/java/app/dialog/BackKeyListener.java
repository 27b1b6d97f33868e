/*
 * Watches a WidthLimitedDialog's keys and tells the owner's dismiss callback when back is pressed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.ui.InputHandler;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final WidthLimitedDialog owner;

    public BackKeyListener(WidthLimitedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK
        if (i != 4) {
            return false;
        }
        DismissCallback listener = this.owner.listener;
        if (listener == null) {
            return false;
        }
        listener.onDismiss();
        // Returning false leaves the key unconsumed, so the dialog still runs its own back
        // handling after the callback.
        return false;
    }
}
