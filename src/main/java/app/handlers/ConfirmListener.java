package app.handlers;

import app.dialog.DialogCallback2;
import app.dialog.DismissCallback;

/** The permission prompt's listener: it asks for the permission, or notes that the prompt was closed. */
public interface ConfirmListener extends DismissCallback, DialogCallback2 {
    // Both parents give onConfirm and onCancel a default; one of each is kept here.
    @Override
    default void onConfirm() {
    }

    @Override
    default void onCancel() {
    }
}
