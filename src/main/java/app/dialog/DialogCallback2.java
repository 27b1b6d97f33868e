package app.dialog;

/** The two buttons of a ConfirmDialogFragment2: the confirming one and the one that backs out. */
public interface DialogCallback2 {
    void onConfirm();

    void onCancel();
}
