/*
 * Handles clicks on a HealthMenuFragment's entries. Kind 0 logs an analytics event and closes the
 * fragment. Every other kind calls openInformation with no argument, so all of those entries
 * behave the same.
 */
package app.dialog;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.strings.StringDecoder;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final HealthMenuFragment owner;

    public NavigationClickListener(HealthMenuFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnalyticsLogger.logEvent2(StringDecoder.decode(""), null, EventCategory.INSTANCE, EventAction.INSTANCE);
                // The event is logged before the dismiss, and dismissAllowingStateLoss works even
                // after the host has saved its state.
                this.owner.dismissAllowingStateLoss();
                return;
            case 1:
                // No kind is passed along, so openInformation cannot tell which entry was clicked.
                this.owner.openInformation();
                return;
            case 2:
                this.owner.openInformation();
                return;
            case 3:
                this.owner.openInformation();
                return;
            case 4:
                this.owner.openInformation();
                return;
            case 5:
                this.owner.openInformation();
                return;
            default:
                this.owner.openInformation();
                return;
        }
    }
}
