/*
 * Handles two buttons of a TimestampChoiceDialog: each logs an analytics event first, then reports
 * to the dialog's DismissCallback. Kind 0 calls onConfirm and leaves the dialog open. Any other
 * kind calls onDismiss and then closes the dialog.
 */
package app.dialog;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.strings.StringDecoder;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final TimestampChoiceDialog owner;

    public ConfirmClickListener(TimestampChoiceDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TimestampChoiceDialog timestampChoiceDialog = this.owner;
        switch (this.kind) {
            case 0:
                AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.INSTANCE, EventAction.INSTANCE);
                DismissCallback listener = timestampChoiceDialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                    // The dialog is not dismissed on this path, whether or not a listener is set.
                    return;
                }
                return;
            default:
                AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.INSTANCE, EventAction.INSTANCE);
                DismissCallback listener2 = timestampChoiceDialog.listener;
                if (listener2 != null) {
                    listener2.onDismiss();
                }
                // Dismisses even when no listener is set, so this button always closes the dialog.
                timestampChoiceDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
