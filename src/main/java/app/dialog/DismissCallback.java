package app.dialog;

/** Told when the user confirms, dismisses or cancels a prompt; each step is optional. */
public interface DismissCallback {
    default void onConfirm() {
    }

    default void onDismiss() {
    }

    default void onCancel() {
    }
}
