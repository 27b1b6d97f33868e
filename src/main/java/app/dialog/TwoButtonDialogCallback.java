package app.dialog;

/**
 * Told which of a two-button dialog's buttons the user took. Each screen names the steps after
 * its own dialog; a step a screen does not name does nothing.
 */
public interface TwoButtonDialogCallback {
    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void requestReview() {
    }
}
