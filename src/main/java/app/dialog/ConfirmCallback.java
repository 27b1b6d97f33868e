package app.dialog;

/** Told when the user confirms or cancels a dialog. */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
