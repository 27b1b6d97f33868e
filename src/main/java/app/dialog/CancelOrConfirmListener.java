/*
 * Serves both buttons of a MessageDialog: kind 0 reports a cancel and any other kind reports a
 * confirm to the dialog's callback, and then the dialog is dismissed.
 */
package app.dialog;

import android.view.View;

public final class CancelOrConfirmListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialog owner;

    public CancelOrConfirmListener(MessageDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MessageDialog messageDialog = this.owner;
                ConfirmCallback listener = messageDialog.listener;
                if (listener != null) {
                    listener.onCancel();
                }
                // The callback runs before the dismiss, and dismissAllowingStateLoss lets the
                // dismiss go ahead even after the host has saved its state.
                messageDialog.dismissAllowingStateLoss();
                return;
            default:
                MessageDialog messageDialog2 = this.owner;
                ConfirmCallback listener2 = messageDialog2.listener;
                if (listener2 != null) {
                    listener2.onConfirm();
                }
                messageDialog2.dismissAllowingStateLoss();
                return;
        }
    }
}
