package app.handlers;

import app.dialog.TwoButtonDialogCallback;
import app.dialog.DismissCallback;

/** The permission prompt's listener: it asks for the permission, or notes that the prompt was closed. */
public interface ConfirmListener extends DismissCallback, TwoButtonDialogCallback {
    // Both parents give onConfirm and onCancel a default; one of each is kept here.
    @Override
    default void onConfirm() {
    }

    @Override
    default void onCancel() {
    }
}
