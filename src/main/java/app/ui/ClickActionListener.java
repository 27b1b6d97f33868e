/*
 * Click listener for a StatsFragment in which kind picks one action. 0 shows an
 * InfoDialogFragment. 1 logs and shows a WaterDetailDialogFragment built from two string
 * resources, with an InputHandler as its listener. 2 finishes the host activity. 3 logs a click
 * and starts a CLOSE session in phase 0, and any other value starts a CONFIRM session in phase 1.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventType;
import app.analytics.EventCategory;
import app.analytics.EventLabel;
import app.dialog.DataUtils;
import app.dialog.InfoDialogFragment;
import app.dialog.WaterDetailDialogFragment;
import app.strings.StringDecoder;

import model.AppInfo;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds the StatsFragment that every branch acts on, despite the field's name.
     */
    public final StatsFragment dialog;

    public ClickActionListener(StatsFragment view, int kind) {
        this.kind = kind;
        this.dialog = view;
    }

    @Override
    public final void onClick(View v) {
        StatsFragment self = dialog;
        switch (kind) {
            case 0:
                InfoDialogFragment dlg = new InfoDialogFragment();
                try {
                    // A freshly created dialog is not yet added, so this check lets it through. An
                    // exception from show is printed rather than thrown.
                    if (dlg.isAdded()) {
                        dlg = null;
                    }
                    if (dlg != null) {
                        dlg.show(self.getChildFragmentManager(), (String) null);
                    }
                } catch (Exception e) {e.printStackTrace();}
                return;
            case 1:
                AnalyticsLogger.INSTANCE.logEvent2(StringDecoder.decode(""),
                        null, EventCategory.DEFAULT, EventAction.DEFAULT);
                String title = self.getString(2131886564);
                String prompt = self.getString(2131886843);
                // Built from 2, the two resolved strings and an empty fourth value. The detail
                // dialog is then created from it.
                AppInfo info = new AppInfo(2, title, prompt, "");
                WaterDetailDialogFragment fDlg = DataUtils.createDetailDialog(info);
                // InputHandler gets the fragment, so the dialog's input can reach it.
                fDlg.listener = new InputHandler(self);
                try {
                    if (fDlg.isAdded()) {
                        fDlg = null;
                    }
                    if (fDlg != null) {
                        fDlg.show(self.getChildFragmentManager(), (String) null);
                    }
                } catch (Exception e) {e.printStackTrace();}
                return;
            case 2:
                Activity act = self.getActivity();
                // getActivity is null when the fragment is detached, and then the click does
                // nothing.
                if (act != null) act.finish();
                return;
            case 3:
                AnalyticsLogger.INSTANCE.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT,
                        EventAction.DEFAULT, EventType.CLICK);
                // Apart from the label, phase 0 here and phase 1 in the default branch are the
                // only difference between these two clicks.
                self.startSession(EventLabel.CLOSE,
                        EventType.CLICK, 0);
                return;
            default:
                AnalyticsLogger.INSTANCE.logWithType(StringDecoder.decode(""), EventCategory.DEFAULT,
                        EventAction.DEFAULT, EventType.CLICK);
                self.startSession(EventLabel.CONFIRM,
                        EventType.CLICK, 1);
        }
    }
}
